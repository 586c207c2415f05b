/*
 * Caches one value from its provider, created on first access with double-checked locking on a
 * volatile field. get casts the provider to ValueProvider and logs the result. resolve casts it to
 * ConfigSource and falls back to a new ConfigInitializer when load returns null. Both share one
 * field, so whichever call runs first decides the cached object.
 */
package lazy;

import java.util.concurrent.CopyOnWriteArraySet;

import providers.ValueProvider;

import logging.AppLogger;

import config.Config;
import config.ConfigSource;

import config.ConfigInitializer;

public final class Lazy implements ValueProvider {
	/**
	 * volatile, so a thread that skips the lock after a non-null check sees a fully published
	 * value.
	 */
	public volatile Object value;

	public final Object provider;

	public Lazy(Object provider) {
		this.provider = provider;
	}

    @Override
    public final Object get() {
		if (null == value) {
			synchronized (this) {
				if (null == value) {
					// The provider is used here as a ValueProvider, and in resolve as a
					// ConfigSource.
					Object created = ((ValueProvider) provider).get();
					AppLogger.record(created);
					value = created;
				}
			}
		}
		return value;
	}

    public final Config resolve() {
		if (null == ((Config) value)) {
			synchronized (this) {
				if (null == ((Config) value)) {
					value = ((ConfigSource) provider).load();
				}

                if (null == ((Config) value)) {
					value = new ConfigInitializer();
				}
			}
		}
		return (Config) value;
	}

    public Lazy() {
		this.provider = new CopyOnWriteArraySet();
	}
}
