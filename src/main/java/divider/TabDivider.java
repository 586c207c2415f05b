/*
 * Drawable that paints one filled bar of width by height, starting at the left edge of its bounds.
 * Its vertical place follows gravity. Alpha and colour filter go to the shared paint, and the bar
 * is reported as translucent.
 */
package divider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** A tab-strip divider: a width x height bar at the top (0), centre (1) or bottom (2) of its bounds. */
public final class TabDivider extends Drawable {
    public final Paint paint = new Paint();
    public int width;
    public int height;
    public int gravity;

    public TabDivider(Context context) {
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // With bounds 0 to 40 and height 4, gravity 0 gives top 0, gravity 1 gives 20 - 2 = 18,
        // and any other value gives 36. An odd height rounds its half down.
        int top = gravity == 0 ? b.top : gravity == 1 ? b.centerY() - height / 2 : b.bottom - height;
        canvas.drawRect(b.left, top, b.left + width, top + height, paint);
    }

    /**
     * Only the width is reported; the intrinsic height stays the Drawable default.
     */
    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
