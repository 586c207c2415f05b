package handlers;

import binding.ArgBinder;

/** Binds its arguments to a statement. */
public interface StatementArgs {
    void bindArgs(ArgBinder argBinder);
}
