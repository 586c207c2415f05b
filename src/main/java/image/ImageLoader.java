package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads an image URL into a view with Glide; placeholder is a drawable id (0: none), options may be null. */
public final class ImageLoader {

    public static void load(Context context, String url, ImageView view, int placeholder, RequestOptions options) {
        RequestOptions opts = options == null ? new RequestOptions() : options;
        if (placeholder != 0) {
            opts = opts.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(opts).into(view);
    }
}
