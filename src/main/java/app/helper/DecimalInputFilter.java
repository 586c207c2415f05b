package app.helper;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Money input filter that allows two decimals and a value from 1 to 1,000,000.
 */
public final class DecimalInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            // A leading "." becomes "0.".
            if (source.equals(".") && dest.toString().length() == 0) {
                return "0.";
            }

            String destStr = dest.toString();
            // The text as it reads after the edit: the typed text in place of the selection.
            String result = destStr.substring(0, dstart) + source.subSequence(start, end) + destStr.substring(dend);
            if (result.contains(".")) {
                int dotIndex = result.indexOf(".");
                String tail = result.substring(dotIndex);
                // Rejects a third digit after the dot. For example, after "12.34" a digit at the
                // end is dropped, while one before the dot is kept.
                if (tail.length() > 3) {  // .XX limit
                    return "";
                }
            }

            float value = Float.valueOf(result);
            // Null keeps the typed text as it is, and "" rejects it. With dest "12.5" and source
            // "3", 12.53 is accepted.
            return (value >= 1.0F && value <= 1E06F) ? null : "";
        } catch (Exception e) {
            return "";
        }
    }
}
