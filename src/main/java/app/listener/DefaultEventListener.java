package app.listener;

import okhttp3.EventListener;

/** The api client's call event listener; OkHttp's no-op events. */
public final class DefaultEventListener extends EventListener {
}
