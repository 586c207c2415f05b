/*
 * Content provider base whose query, insert, delete, update and getType do no data work and return
 * null or 0. Each one first runs enforceUriPermissionPolicy, which on Android API levels 26 to 28
 * throws SecurityException unless the caller is this app's own package. On any other API level the
 * check returns at once, and the operations simply return their empty results.
 */
package app.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import kotlin.jvm.internal.Intrinsics;

public abstract class UriPermissionProvider extends ContentProvider {

    public final void enforceUriPermissionPolicy() {
        // Inclusive range: levels 26, 27 and 28 are checked, while 25 and 29 skip the check
        // entirely.
        boolean api26to28 = 26 <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT <= 28;
        if (!api26to28) return;

        // getCallingPackage can return null, for example when the call is not coming from another
        // process through the provider; that case skips the comparison and reaches the throw.
        String callingPackage = getCallingPackage();
        if (callingPackage != null) {
            Context ctx = getContext();
            String ownPackage = ctx == null ? null : ctx.getPackageName();
            // Intrinsics.areEqual is a null-tolerant equals, so a null context gives a null
            // ownPackage, which never matches a non-null caller.
            if (Intrinsics.areEqual(callingPackage, ownPackage)) return;
        }

        // Reached on API 26 to 28 whenever the caller is unknown or is a different package.
        throw new SecurityException("Provider does not allow Uri permissions to be granted");
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Kotlin-style null check that throws for a null uri before the policy check runs; the
        // other four operations use the same order.
        Intrinsics.checkNotNullParameter(uri, "uri");
        enforceUriPermissionPolicy();
        return null;
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        enforceUriPermissionPolicy();
        return null;
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        enforceUriPermissionPolicy();
        return 0;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        enforceUriPermissionPolicy();
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        enforceUriPermissionPolicy();
        return null;
    }
}
