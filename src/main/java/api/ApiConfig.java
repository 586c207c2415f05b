package api;

/** Configuration handed to the ApiProvider. */
public final class ApiConfig {
}
