/*
 * Copies text to the system clipboard.
 */
package clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/** Clipboard helper. */
public final class ClipboardUtil {
    public static void copyText(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The new plain-text clip, labelled "text", replaces whatever the primary clip held
        // before.
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
