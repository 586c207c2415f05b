package app.db;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open helper of one SQLite database. */
public interface DbOpenHelper {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    SupportSQLiteDatabase getDatabase();

    void close();
}
