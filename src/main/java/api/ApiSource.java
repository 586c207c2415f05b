package api;

/** Source of the api a fragment binds. */
public final class ApiSource {
}
