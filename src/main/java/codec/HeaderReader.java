package codec;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Runs one header parser over a held source. */
public interface HeaderReader {
    int decode(ImageHeaderParser decoder) throws IOException;
}
