package request;

/** Body of the browse init request; the login screen keeps one ready. */
public class BrowseRequest {
}
