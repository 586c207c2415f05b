package containers;

/** Owner of posted tasks (named in DelayedTask's kind-0 error). */
public interface TaskOwner {
}
