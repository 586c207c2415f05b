package app.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import lifecycle.Lifecycle;
import lifecycle.LifecycleRegistry;
import lifecycle.LifecycleState;

public class LifecycleFragment extends Fragment {

  /**
   * This fragment owns the registry, and onSaveInstanceState moves its state.
   */
  public final LifecycleRegistry registry = new LifecycleRegistry(this);

  @Override
  public final Lifecycle getLifecycle() {
    return registry;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  // Moves the lifecycle back to CREATED; nothing is written to the bundle.
  @Override
  public final void onSaveInstanceState(Bundle outstate) {
    // Main-thread check runs before each registry step. Calling from another thread is not
    // allowed.
    registry.assertMainThread("markState");
    LifecycleState state = LifecycleState.CREATED;
    registry.assertMainThread("setCurrentState");
    registry.moveToState(state);
  }
}
