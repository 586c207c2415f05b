package handlers;

import binding.ArgBinder;

/** Binds its arguments to a statement. */
public interface RecyclerHandler {
    void bindArgs(ArgBinder argBinder);
}
