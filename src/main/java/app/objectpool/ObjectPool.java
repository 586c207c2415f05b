package app.objectpool;

/** Pool that hands out reusable objects. */
public interface ObjectPool {
    Object acquire();

    boolean release(Object instance);
}
