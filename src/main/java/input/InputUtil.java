package input;

import android.widget.EditText;

/** Text typed in a field, without surrounding blanks. */
public final class InputUtil {
    public static String getText(EditText editText) {
        return editText.getText().toString().trim();
    }
}
