/*
 * Builds objects from a Parcel for one of two types, chosen by the kind fixed at construction.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.StringPair;
import app.sheet.BottomSheetState;

/** Parcel CREATOR by kind: 13 BottomSheetState, 18 StringPair. */
public final class ParcelCreator implements Parcelable.ClassLoaderCreator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel source) {
        // Delegates with a null class loader.
        return createFromParcel(source, null);
    }

    @Override
    public Object createFromParcel(Parcel source, ClassLoader loader) {
        // Any kind other than 13 gives a StringPair, whose constructor takes no loader, so the
        // loader is dropped.
        return kind == 13 ? new BottomSheetState(source, loader) : new StringPair(source);
    }

    @Override
    public Object[] newArray(int size) {
        return kind == 13 ? new BottomSheetState[size] : new StringPair[size];
    }
}
