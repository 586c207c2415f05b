package app.gift;

/** A running gift animation and the handler that releases it. */
public class GiftAnimation {
    public Object handler;
}
