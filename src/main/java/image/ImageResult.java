package image;

import java.util.List;

/** A loaded image that can take transformations. */
public interface ImageResult {
    Object apply(List transformations);
}
