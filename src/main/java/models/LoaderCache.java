/*
 * Holds only a size fixed at construction; no loaders are stored here.
 */
package models;

/** Cache of loaders. */
public final class LoaderCache {
    public final int size;

    public LoaderCache(int size) {
        this.size = size;
    }
}
