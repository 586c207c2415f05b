package app.content;

import android.view.View;

/** Fills the content area of a circle dialog. */
public interface ContentCallback {
    void onCreateContent(View content);
}
