/*
 * Sizes and draws an image span as a sizePx square: getSize reserves the whole height above the
 * baseline, and draw places the drawable so its bottom edge meets the line's bottom.
 */
package app.drawable;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

/** Draws a span's drawable as a square of sizePx pixels standing on the line's bottom. */
public final class SpanHolder {
    public final DynamicDrawableSpan span;
    public Integer sizePx;
    public Drawable drawable;

    public SpanHolder(DynamicDrawableSpan span) {
        this.span = span;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public int getSize(Paint.FontMetricsInt fm) {
        // Unboxes sizePx, so it must be set before layout; a null throws NullPointerException.
        int size = sizePx;
        if (fm != null) {
            // With sizePx 40, ascent and top become -40 and descent and bottom 0, so the line is
            // at least 40 pixels tall.
            fm.ascent = -size;
            fm.top = -size;
            fm.descent = 0;
            fm.bottom = 0;
        }
        return size;
    }

    public void draw(Canvas canvas, float x, int bottom, Paint paint) {
        // Draws the span's drawable, not the drawable field set through setDrawable.
        Drawable d = span.getDrawable();
        if (d == null) {
            return;
        }
        int size = sizePx;
        d.setBounds(0, 0, size, size);
        canvas.save();
        // Moves the origin up by size from bottom, e.g. bottom 100 and size 40 draw from y 60 to
        // 100.
        canvas.translate(x, bottom - size);
        d.draw(canvas);
        canvas.restore();
    }
}
