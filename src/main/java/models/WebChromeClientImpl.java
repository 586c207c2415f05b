package models;

import java.util.HashMap;

/** Store of view models by key. */
public final class WebChromeClientImpl {
    public final HashMap map = new HashMap();
}
