package live;

import android.view.View;

import app.click.DebouncedClickListener;
import com.quanelin.myframe.ui.fragment.live.LiveFragment;

/** Debounced click of LiveFragment's bound views (0 customer, 1 search); both go to onClick. */
public final class ViewClickListener extends DebouncedClickListener {
    public final LiveFragment target;
    public final int index;

    public ViewClickListener(LiveFragment target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onDebouncedClick(View view) {
        target.onClick(view);
    }
}
