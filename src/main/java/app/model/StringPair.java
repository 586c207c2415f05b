/*
 * Two-string value that can travel in a Parcel: it is built directly from both strings, or read
 * back from a Parcel through the shared creator.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.base.BasePair;

import app.parcel.ParcelCreator;

/**
 * Parcelable pair of two strings.
 */
public final class StringPair extends BasePair {

    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelCreator(18);

    public StringPair(String first, String second) {
        super(first, second);
    }

    public StringPair(Parcel source) {
        super(source);
    }
}
