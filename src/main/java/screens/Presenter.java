package screens;

/** A screen part resumed from a posted task (DispatchRunnable kind 28). */
public interface Presenter {
    void onResume();
}
