/*
 * Holds the Room statement objects for the lookup cache table. All of them are built once in the
 * constructor against the same database, so each can be acquired and released repeatedly.
 */
package app.cache;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import app.convert.Converters;

public final class LookupCacheDaoImpl implements LookupCacheDao {
    public final RoomDatabase database;
    public final LookupCacheInsertAdapter insertAdapter;
    /**
     * The insert adapter reads this instance through its owner reference while writing the
     * lookupResult column.
     */
    public final Converters bufferPool = new Converters(2);

    public final DeleteByHostnameQuery deleteByHostnameQuery;
    public final CacheDeleteStatement deleteHostnameStatement;
    public final CacheDeleteStatement deleteAllStatement;

    public LookupCacheDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new LookupCacheInsertAdapter(this, database);
        this.deleteByHostnameQuery = new DeleteByHostnameQuery(database);
        new AtomicBoolean(false);
        // Variant 0 needs a bound hostname; the next field's variant 1 takes the default branch
        // and deletes every row.
        this.deleteHostnameStatement = new CacheDeleteStatement(database, 0);
        this.deleteAllStatement = new CacheDeleteStatement(database, 1);
    }
}
