/*
 * Wraps one framework SQLite open helper built for a given database name and open callback, and
 * passes through the name, the write-ahead logging switch, the writable database and close. The
 * helper is built in the constructor, while the database itself is opened through
 * getWritableDatabase in getDatabase.
 */
package app.database;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

/** Opens a database through the framework SQLite helper. */
public final class DatabaseHelper {
    public final String name;
    public final DatabaseHelperCallback[] ref;
    public final SupportSQLiteOpenHelper helper;

    public DatabaseHelper(Context context, String name, DatabaseHelperCallback[] ref, SupportSQLiteOpenHelper.Callback callback) {
        this.name = name;
        this.ref = ref;
        // The configuration carries the context, name and callback; ref is kept on this object but
        // is not given to the helper.
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(
                SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(callback).build());
    }

    public String getDatabaseName() {
        return name;
    }

    /**
     * Forwarded to the helper, which applies it to the database it opens.
     */
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        helper.setWriteAheadLoggingEnabled(enabled);
    }

    /**
     * The first call may create or upgrade the database through the callback, so it can do disk
     * work.
     */
    public SupportSQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }
}
