/*
 * Writes one LookupCacheEntry into the LookupCache table through a reusable Room statement. The
 * hostname goes into the first placeholder and a Java-serialized copy of the lookup result into
 * the second, as a blob. The statement is taken from and returned to the shared pool around each
 * insert.
 */
package app.cache;

import androidx.room.RoomDatabase;

import com.tencent.msdk.dns.core.LookupResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

import app.convert.Converters;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class LookupCacheInsertAdapter extends SharedSQLiteStatement {
    public LookupCacheInsertAdapter(LookupCacheDaoImpl owner, RoomDatabase database) {
        super(database);
        this.owner = owner;
    }

    public final LookupCacheDaoImpl owner;

    @Override
    public final String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique or primary key is replaced instead of
        // making the insert fail.
        return "INSERT OR REPLACE INTO `LookupCache` (`hostname`,`lookupResult`) VALUES (?,?)";
    }

    public final void insert(LookupCacheEntry value) {
        // acquire() hands out the shared compiled statement, and the outer finally returns it with
        // release() even if binding or executeInsert throws.
        SupportSQLiteStatement statement = acquire();
        try {
            // Parameter index 1 matches the hostname placeholder; a null hostname is stored as SQL
            // NULL.
            if (value.hostname == null) {
                statement.bindNull(1);
            } else {
                statement.bindString(1, value.hostname);
            }
            Converters serializer = owner.bufferPool;
            LookupResult lookupResult = value.lookupResult;
            serializer.getClass();
            // Java-serialize the result; on failure whatever was written so far is stored.
            ByteArrayOutputStream byteArrayOutputStream = null;
            ObjectOutputStream objectOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                // The whole LookupResult object graph has to be Serializable, otherwise
                // writeObject throws NotSerializableException, which is an IOException and is
                // caught below.
                objectOutputStream.writeObject(lookupResult);
                objectOutputStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (byteArrayOutputStream != null) {
                        byteArrayOutputStream.close();
                    }
                    if (objectOutputStream != null) {
                        objectOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            byte[] bytes = byteArrayOutputStream.toByteArray();
            if (bytes == null) {
                statement.bindNull(2);
            } else {
                statement.bindBlob(2, bytes);
            }
            // Runs only after both parameters are bound, so each insert writes the hostname and
            // blob together.
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
