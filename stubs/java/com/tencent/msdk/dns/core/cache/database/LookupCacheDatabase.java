// Stand-in for Tencent HTTPDNS (com.tencent.msdk.dns), which is not served: the Room database of the lookup cache
// (app/cache holds its DAO). No annotation processor runs here, so LookupCacheDatabase_Impl is written by hand.
package com.tencent.msdk.dns.core.cache.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.cache.LookupCacheDao;

public abstract class LookupCacheDatabase extends RoomDatabase {
    private static volatile LookupCacheDatabase instance;

    public static LookupCacheDatabase a(Context context) {
        if (instance == null) {
            synchronized (LookupCacheDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LookupCacheDatabase.class, "lookup_result_db")
                            .allowMainThreadQueries().fallbackToDestructiveMigration().build();
                }
            }
        }
        return instance;
    }

    public abstract LookupCacheDao a();
}
