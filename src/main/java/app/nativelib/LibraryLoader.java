package app.nativelib;

import java.util.concurrent.atomic.AtomicBoolean;

/** One native library: whether its load was tried and whether it succeeded. */
public final class LibraryLoader {
    public final AtomicBoolean loaded = new AtomicBoolean();
    public volatile boolean ready;
}
