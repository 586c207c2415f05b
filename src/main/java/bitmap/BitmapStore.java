package bitmap;

/** Pool that takes bitmaps back. */
public interface BitmapStore {
}
