/*
 * Runs one content-resolver query for a fixed uri and projection, with no selection, arguments or
 * sort order. It runs on the calling thread. loadInBackground creates a cancellation signal under
 * the object lock for the length of the query. It then forces the cursor to run and registers the
 * loader's observer on it. The signal is cleared again whether the query succeeds or throws.
 */
package app.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.concurrent.ThreadPoolExecutor;

import observer.ContentObserver;

import app.rx.ContentResolverQuery;

import android.os.CancellationSignal;

public final class CursorLoader extends ContextLoader {
  public final ContentObserver observer = new ContentObserver(this);
  public final String[] projection;
  public final String selection;
  public final String[] selectionArgs;
  public final String sortOrder;

  public CancellationSignal cancellationSignal;
  public final Uri uri;

  public CursorLoader(Context context, Uri uri, String[] projection) {
    super(context);
    ThreadPoolExecutor executor = TaskExecutor.EXECUTOR;
    this.uri = uri;
    this.projection = projection;
    this.selection = null;
    this.selectionArgs = null;
    this.sortOrder = null;
  }

  public final Cursor loadInBackground() {
    synchronized(this) {
      this.cancellationSignal = new CancellationSignal();
    }

    try {
      Cursor cursor =
          ContentResolverQuery.query(
              this.context.getContentResolver(),
              this.uri,
              this.projection,
              this.selection,
              this.selectionArgs,
              this.sortOrder,
              this.cancellationSignal);
      if (cursor != null) {
        try {
          // getCount makes the cursor run its query now, so a failure surfaces here, where the
          // cursor can still be closed.
          cursor.getCount();
          cursor.registerContentObserver(this.observer);
        } catch (RuntimeException ex) {
          // The caller never receives a cursor that failed here, so it is closed before the
          // exception is rethrown.
          cursor.close();
          throw ex;
        }
      }

      return cursor;
    } finally {
      // Clearing under the same lock that set it keeps other synchronized readers from seeing a
      // stale signal.
      synchronized(this) {
        this.cancellationSignal = null;
      }
    }
  }
}
