package app.html;

import android.text.Html;
import android.text.Spanned;

/** Html.fromHtml with flags, API 24 and up. */
public final class HtmlCompatApi24 {
    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }
}
