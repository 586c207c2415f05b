package app.request;

/** Body of an api request that no screen in the app sends yet. */
public class GameDataRequest {
}
