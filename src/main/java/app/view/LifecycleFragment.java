package app.view;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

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
    // The registry checks that this runs on the main thread.
    registry.setCurrentState(Lifecycle.State.CREATED);
  }
}
