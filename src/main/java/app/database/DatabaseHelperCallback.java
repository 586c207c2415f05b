package app.database;

/** Holder slot of the helper's open database. */
public final class DatabaseHelperCallback {
}
