package app.style;

import android.view.View;

import app.content.ContentCallback;

/** Text of a dialog part, with its content callback and click listener. */
public class TextStyle {
    public String text;
    public int textColor;
    public ContentCallback callback;
    public View.OnClickListener listener;
}
