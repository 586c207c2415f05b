package app.span;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import ekrlri.cvgonf.npqiyu.R;

import java.lang.ref.WeakReference;

import app.drawable.SpanHolder;

import app.util.ViewUtils;

/**
 * TextView span that downloads a bitmap asynchronously via Glide and
 * renders it inline at the span's position.
 *
 * Rendering order:
 *   1. No bitmap yet: draw the bundled R.mipmap.ic_loading placeholder and start a load.
 *   2. Async Glide load completes -> stash the Bitmap -> re-draw via view.postInvalidate.
 *   3. Later calls wrap the stored bitmap in a new BitmapDrawable.
 */
public final class GlideImageSpan extends DynamicDrawableSpan {

    public final WeakReference viewRef;
    public String url;
    public Bitmap bitmap;

    public SpanHolder holder;

    public GlideImageSpan(TextView view) {
        viewRef = new WeakReference<>(view);
        // The holder size is 15dp converted to pixels for the display density, e.g. 45px at 3x.
        Integer size = ViewUtils.dpToPx(15.0F);
        getHolder().sizePx = size;
    }

    public final SpanHolder getHolder() {
        if (holder == null) {
            holder = new SpanHolder(this);
        }
        return holder;
    }

    /**
     * Runs on every getDrawable call. Returns null once the TextView is collected or has no
     * context, and otherwise replaces the holder's drawable each time.
     */
    public final Drawable loadDrawable() {
        View view = (View) viewRef.get();
        Context context = view == null ? null : view.getContext();
        if (context == null) return null;
        Resources res = context.getResources();
        // Every call while the bitmap is missing or recycled queues another Glide load. The result
        // reaches BitmapSpanTarget on the main thread.
        if (bitmap == null || bitmap.isRecycled()) {
            View v = (View) viewRef.get();
            RequestManager requestManager = Glide.with(v == null ? null : v.getContext());
            RequestBuilder builder = requestManager.asBitmap()
                    .load(url);
            builder.into(new BitmapSpanTarget(this));
        }
        // Until the load lands, the bundled ic_loading resource is decoded as the placeholder.
        Drawable drawable = bitmap == null || bitmap.isRecycled()
                ? new BitmapDrawable(res, res.openRawResource(R.mipmap.ic_loading))
                : new BitmapDrawable(res, bitmap);
        // Bounds use the drawable's intrinsic size. The span's reported size comes from the
        // holder's getSize.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getHolder().setDrawable(drawable);
        return drawable;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return measureSize(paint, text, start, end, fm);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        drawBitmap(canvas, text, start, end, x, top, y, bottom, paint);
    }

    @Override
    public final Drawable getDrawable() {
        return loadDrawable();
    }

    public final int measureSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return getHolder().getSize(fm);
    }

    public final void drawBitmap(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        getHolder().draw(canvas, x, bottom, paint);
    }
}
