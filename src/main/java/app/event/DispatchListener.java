package app.event;

/** A deferred action handed to a screen (e.g. reload the live overview). */
public interface DispatchListener extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener {
    void dispatch();

    /** A swipe refresh runs the action. */
    @Override
    default void onRefresh() {
        dispatch();
    }
}
