package loader;

/** Counter shared with an insets listener. */
public final class WebViewClientImpl {
    public int count;
}
