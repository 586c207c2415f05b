package sessions;

import androidx.core.util.Pools;

import app.host.ObjectFactory;
import app.objectpool.ObjectPool;
import codec.CodecFactory;

/** Pool that takes a free object from pool, or creates one with factory when none is free. */
public final class FactoryPool implements ObjectPool {
    public final Pools.Pool pool;
    public final ObjectFactory factory;
    public final CodecFactory resetter;
    public final int kind;

    public FactoryPool(Pools.Pool pool, ObjectFactory factory, CodecFactory resetter, int kind) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
        this.kind = kind;
    }

    @Override
    public Object acquire() {
        Object instance = pool.acquire();
        return instance != null ? instance : factory.create();
    }

    @Override
    public boolean release(Object instance) {
        return pool.release(instance);
    }
}
