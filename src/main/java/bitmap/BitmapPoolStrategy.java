package bitmap;

import android.graphics.Bitmap;

/** Strategy of a bitmap pool: how bitmaps are keyed, stored and sized. */
public interface BitmapPoolStrategy {
    void onBitmapReady(Bitmap bitmap);

    Bitmap removeBitmap(int width, int height, Bitmap.Config config);

    Bitmap removeLast();

    String describe(Bitmap bitmap);

    String describeConfig(int width, int height, Bitmap.Config config);

    int sizeOf(Bitmap bitmap);
}
