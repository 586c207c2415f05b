package app.imageparse;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Runs one header parser over a source and gives its result, -1 for none. */
public interface ParserMatcher {
    int indexOf(ImageHeaderParser parser) throws IOException;
}
