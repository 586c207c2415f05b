/*
 * Bundles the styles and cancel flags a circle dialog is built from, and makes them parcelable so
 * CircleDialogFragment can restore them from its arguments. Parcelling keeps only the title,
 * message and button texts, the message colour and the two flags. listStyle, contentStyle and its
 * listener are lost on a round trip.
 */
package app.circle;

import android.os.Parcel;
import android.os.Parcelable;

import app.style.ButtonStyle;
import app.style.ColorStyle;
import app.style.TextStyle;

/** What a circle dialog shows. Only the texts go into a Parcel; callbacks live with the object. */
public final class CircleParams implements Parcelable {
    public ButtonStyle listStyle;
    public ColorStyle titleStyle;
    public ColorStyle buttonStyle;
    public TextStyle messageStyle;
    /**
     * Created eagerly, also in objects restored from a Parcel, so the dialog's button handler can
     * read contentStyle.listener without first checking contentStyle itself.
     */
    public TextStyle contentStyle = new TextStyle();
    public final Flags flags = new Flags();

    /** Whether the dialog can be cancelled (back key) and cancelled by a touch outside it. */
    public static final class Flags {
        public boolean cancelable = true;
        public boolean outsideCancelable = true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null style is written as null text and colour 0, so the count of values stays fixed
        // and createFromParcel reads the same six values in the same order.
        dest.writeString(titleStyle == null ? null : titleStyle.text);
        dest.writeString(messageStyle == null ? null : messageStyle.text);
        dest.writeString(buttonStyle == null ? null : buttonStyle.text);
        dest.writeInt(messageStyle == null ? 0 : messageStyle.textColor);
        dest.writeInt(this.flags.cancelable ? 1 : 0);
        dest.writeInt(this.flags.outsideCancelable ? 1 : 0);
    }

    public static final Creator<CircleParams> CREATOR = new Creator<CircleParams>() {
        @Override
        public CircleParams createFromParcel(Parcel in) {
            // Every style is recreated even when its written text was null, so a restored object
            // never has null title, message or button styles. A flag read back is true only for 1.
            CircleParams params = new CircleParams();
            (params.titleStyle = new ColorStyle()).text = in.readString();
            (params.messageStyle = new TextStyle()).text = in.readString();
            (params.buttonStyle = new ColorStyle()).text = in.readString();
            params.messageStyle.textColor = in.readInt();
            params.flags.cancelable = in.readInt() == 1;
            params.flags.outsideCancelable = in.readInt() == 1;
            return params;
        }

        @Override
        public CircleParams[] newArray(int size) {
            return new CircleParams[size];
        }
    };
}
