package loader;

import android.net.Uri;

import java.io.IOException;

/** Loads a resource for a Uri. */
public interface Loader {
    Object load(Uri uri, LoadOptions loadOptions) throws IOException;
}
