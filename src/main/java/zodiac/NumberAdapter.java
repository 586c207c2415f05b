/*
 * List adapter that turns each number string into a ball item: the text view shows the number, and
 * MediaUtils picks the ball background from the same string.
 */
package zodiac;

import android.widget.TextView;

import java.util.List;

import app.util2.MediaUtils;
import ekrlri.cvgonf.npqiyu.R;
import quickadapter.BaseQuickAdapter;
import quickadapter.BaseViewHolder;

/** The numbers of a zodiac as a row of coloured balls. */
public final class NumberAdapter extends BaseQuickAdapter {
    public NumberAdapter(List numbers) {
        super(numbers, R.layout.item_liuhecai_ball_bets);
    }

    /**
     * Items must be Strings; any other type fails the cast.
     */
    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TextView tvInfo = (TextView) helper.getView(R.id.tvInfo);
        tvInfo.setText((String) item);
        MediaUtils.setBallBackground(tvInfo, (String) item);
    }
}
