package app.result;

/** Reply of a skin wheel spin: the prize drawn and the balance after it. */
public class SkinRotateResponse extends PoolRotateResponse {
}
