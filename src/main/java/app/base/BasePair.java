/*
 * Carries a pair of strings across a Parcel.
 */
package app.base;

import android.os.Parcel;
import android.os.Parcelable;

/** Two strings, written to a Parcel in order. */
public class BasePair implements Parcelable {
    public final String first;
    public final String second;

    public BasePair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Reads the strings back in the order writeToParcel writes them, first and then second;
     * swapping either side would exchange the two values.
     */
    public BasePair(Parcel source) {
        this.first = source.readString();
        this.second = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(first);
        dest.writeString(second);
    }
}
