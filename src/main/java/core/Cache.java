package core;

import java.util.ArrayList;

import app.request.ContentRequest;

/** Listeners registered for a request, found by class. */
public final class Cache {
    public final ContentRequest request;
    public final ArrayList entries = new ArrayList();

    public Cache(ContentRequest request) {
        this.request = request;
    }

    /** Every registered entry that is an instance of the class, in registration order. */
    public ArrayList lookup(Class type) {
        ArrayList result = new ArrayList();
        for (Object entry : entries) {
            if (type.isInstance(entry)) {
                result.add(entry);
            }
        }
        return result;
    }
}
