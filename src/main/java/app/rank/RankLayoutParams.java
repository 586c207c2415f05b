package app.rank;

import android.view.ViewGroup;

/** Layout params of a ranked child view: pinned flag and rank. */
public class RankLayoutParams extends ViewGroup.LayoutParams {
    public boolean pinned;
    public int rank;

    public RankLayoutParams(int width, int height) {
        super(width, height);
    }
}
