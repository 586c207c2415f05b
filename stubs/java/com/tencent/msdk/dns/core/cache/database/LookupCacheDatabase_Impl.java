// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: what Room's annotation processor would
// generate for LookupCacheDatabase (one table, LookupCache), written by hand.
package com.tencent.msdk.dns.core.cache.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.cache.LookupCacheDao;
import app.cache.LookupCacheDaoImpl;

/**
 * Builds the lookup-cache Room database by hand, but its open helper takes a plain version-1
 * callback, unlike Room's generated code, which wraps it in RoomOpenHelper that keeps
 * room_master_table and checks the schema identity hash.
 */
public final class LookupCacheDatabase_Impl extends LookupCacheDatabase {
    private volatile LookupCacheDaoImpl dao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(new SupportSQLiteOpenHelper.Callback(1) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `LookupCache` (`hostname` TEXT NOT NULL, `lookupResult` BLOB, PRIMARY KEY(`hostname`))");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                        db.execSQL("DROP TABLE IF EXISTS `LookupCache`");
                        onCreate(db);
                    }
                }).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<>(), new HashMap<>(), "LookupCache");
    }

    @Override
    public void clearAllTables() {
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `LookupCache`");
    }

    @Override
    public LookupCacheDao a() {
        if (dao == null) {
            synchronized (this) {
                if (dao == null) {
                    dao = new LookupCacheDaoImpl(this);
                }
            }
        }
        return dao;
    }
}
