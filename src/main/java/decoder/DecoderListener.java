/*
 * ImageDecoder header listener that asks for a fixed output size once the image's header is known;
 * the options are only held here.
 */
package decoder;

import android.graphics.ImageDecoder;

import decode.DecodeOptions;

/** Sets the target size of a decode once the header is known. */
public final class DecoderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final int width;
    public final int height;
    public final DecodeOptions options;

    public DecoderListener(int width, int height, DecodeOptions options) {
        this.width = width;
        this.height = height;
        this.options = options;
    }

    @Override
    public void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        // If either dimension is zero or negative, the target size is left alone and the image
        // decodes at its own size, e.g. 200 by 0 stays unscaled.
        if (width > 0 && height > 0) {
            decoder.setTargetSize(width, height);
        }
    }
}
