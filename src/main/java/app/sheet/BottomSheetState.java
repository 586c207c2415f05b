/*
 * Saved state that carries a page number along with the parent's saved state. writeToParcel writes
 * the super state, then the page. The reading constructor reads the page right after super(source,
 * loader), so both orders must stay matched.
 */
package app.sheet;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import app.parcel.ParcelCreator;

/**
 * Saved state that also stores one int value, the page.
 */

public final class BottomSheetState extends state.SavedStateBase {
  public final int page;
  public static final Parcelable.Creator<BottomSheetState> CREATOR = new ParcelCreator(13);

  public BottomSheetState(Parcel source, ClassLoader loader) {
    super(source, loader);
    page = source.readInt();
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    out.writeParcelable(superState, flags);
    out.writeInt(page);
  }

  public BottomSheetState(AbsSavedState superState, int page) {
    super(superState);
    this.page = page;
  }
}
