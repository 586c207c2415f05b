package sessionfiles;

import java.io.File;

/** Checks on stored session files. */
public final class SessionFiles {
    /** A stored session file is required before its time is read. */
    public static void touch(File file) {
        if (file == null) {
            throw new NullPointerException("file");
        }
    }
}
