/*
 * Room shared statement that removes LookupCache rows whose hostname equals its single bound
 * argument, which callers bind as parameter 1.
 */
package app.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class DeleteByHostnameQuery extends SharedSQLiteStatement {
    public DeleteByHostnameQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `LookupCache` WHERE `hostname` = ?";
    }
}
