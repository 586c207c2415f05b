/*
 * Supplies one of two Room delete statements chosen by variant: 0 removes the lookupcache rows
 * matching the bound hostname, and any other value empties the whole table.
 */
package app.cache;

import androidx.room.RoomDatabase;

import androidx.room.SharedSQLiteStatement;

public final class CacheDeleteStatement extends SharedSQLiteStatement {
    public CacheDeleteStatement(RoomDatabase database, int variant) {
        super(database);
        this.variant = variant;
    }

    public final int variant;

    @Override
    public final String createQuery() {
        switch (this.variant) {
            case 0:
                return "delete from lookupcache where hostname = ?";
            default:
                return "delete from lookupcache";
        }
    }
}
