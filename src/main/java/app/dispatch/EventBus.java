/*
 * Process-wide event channel: one static instance, reached through either getter, keeps a list of
 * subscriber callbacks. post logs each event and hands it to every subscriber on the caller's
 * thread before returning.
 */
package app.dispatch;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** App-wide event channel: network errors, http errors and log events. */
public final class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    /**
     * Copy-on-write, so subscribers may register or unregister during a post while the loop walks
     * a snapshot.
     */
    private final List<Consumer<Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public void register(Consumer<Object> subscriber) {
        subscribers.add(subscriber);
    }

    public void unregister(Consumer<Object> subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        Log.d("EventBus", String.valueOf(event));
        // Subscribers run in registration order; an exception from one stops delivery to the rest.
        for (Consumer<Object> subscriber : subscribers) {
            subscriber.accept(event);
        }
    }
}
