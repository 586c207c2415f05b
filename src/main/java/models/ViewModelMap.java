package models;

import java.util.HashMap;

/** Store of view models by key. */
public final class ViewModelMap {
    public final HashMap map = new HashMap();
}
