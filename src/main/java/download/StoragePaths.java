package download;

import android.os.Environment;

/** Folder on external storage where the update APK is downloaded. */
public final class StoragePaths {
    public static final String downloadDir = Environment.getExternalStorageDirectory().getPath() + "/download/";
    public static final String rootDir = downloadDir;
}
