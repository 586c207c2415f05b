/*
 * Keeps track of the files in one folder that wait for delivery, using a set of files already
 * handed out. findStoredFiles returns each file once, until deleteStoredFiles or cancelQueuedFiles
 * takes it out of that set. All three methods synchronize on the store, so a scan and the set
 * change together.
 */
package sessions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/** Session files kept in a folder until delivered; a found file stays queued until deleted or cancelled. */
public final class SessionStore {
    public final File dir;
    public final Set<File> queued = new HashSet<>();

    public SessionStore(File dir) {
        this.dir = dir;
    }

    /**
     * HashSet.add is false for a file already queued, so a second scan without a delete or cancel
     * returns an empty list. A missing or unreadable folder makes listFiles return null, which
     * also gives an empty list.
     */
    public synchronized ArrayList<File> findStoredFiles() {
        ArrayList<File> found = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (queued.add(file)) {
                    found.add(file);
                }
            }
        }
        return found;
    }

    public synchronized void deleteStoredFiles(Collection<File> files) {
        for (File file : files) {
            file.delete();
            queued.remove(file);
        }
    }

    /**
     * This only frees the files for a later scan; they stay on disk.
     */
    public synchronized void cancelQueuedFiles(Collection<File> files) {
        queued.removeAll(files);
    }
}
