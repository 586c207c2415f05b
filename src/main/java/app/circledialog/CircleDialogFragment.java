/*
 * Turns a CircleParams into an AlertDialog. A params object set directly on config is used first;
 * otherwise it is read from the "circle:params" argument. Title, message and positive button are
 * added only for styles that are set, and the two cancel flags go to the fragment and to the
 * dialog.
 */
package app.circledialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import app.circle.CircleParams;

/** Dialog of title, message and one button, built from its CircleParams. */
public final class CircleDialogFragment extends DialogFragment {
    public CircleParams config;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (config == null && getArguments() != null) {
            config = getArguments().getParcelable("circle:params");
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        if (config.titleStyle != null) {
            builder.setTitle(config.titleStyle.text);
        }
        if (config.messageStyle != null) {
            builder.setMessage(config.messageStyle.text);
        }
        if (config.buttonStyle != null) {
            // The button does not pass its view on: the content listener is called with null.
            builder.setPositiveButton(config.buttonStyle.text, (d, which) -> {
                if (config.contentStyle.listener != null) {
                    config.contentStyle.listener.onClick(null);
                }
            });
        }
        setCancelable(config.flags.cancelable);
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(config.flags.outsideCancelable);
        if (config.messageStyle != null && config.messageStyle.textColor != 0) {
            // The message TextView can be found only once the dialog is shown, so the colour is
            // applied in the show listener. A colour of 0 keeps the default.
            dialog.setOnShowListener(d -> {
                android.widget.TextView message = dialog.findViewById(android.R.id.message);
                if (message != null) {
                    message.setTextColor(config.messageStyle.textColor);
                }
            });
        }
        return dialog;
    }
}
