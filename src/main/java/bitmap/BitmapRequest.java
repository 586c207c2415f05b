/*
 * Mutable, reusable key of width, height and config; keys come from a BitmapRequestFactory, and
 * offer hands this key back to that pool for reuse.
 */
package bitmap;

import android.graphics.Bitmap;

import java.util.Objects;

import app.pool.PoolKey;

/** Pooled key of a bitmap: width, height and config. */
public final class BitmapRequest implements PoolKey {
    public final BitmapRequestFactory pool;
    public int width;
    public int height;
    public Bitmap.Config config;

    public BitmapRequest(BitmapRequestFactory pool) {
        this.pool = pool;
    }

    @Override
    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BitmapRequest)) {
            return false;
        }
        BitmapRequest other = (BitmapRequest) o;
        // Config is compared by reference, which works for enum constants, and the owning pool is
        // ignored, so keys from different pools with equal fields are equal.
        return width == other.width && height == other.height && config == other.config;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals compares; a key must not be changed while it sits in
        // a hash-based map.
        return Objects.hash(width, height, config);
    }

    @Override
    public String toString() {
        return "[" + width + "x" + height + "], " + config;
    }
}
