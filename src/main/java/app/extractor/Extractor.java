package app.extractor;

import java.io.IOException;

import extractor.ExtractorInput;

/** Finds where to seek in a stream for a time. */
public interface Extractor {
    SeekResult findSeekPosition(ExtractorInput input, long targetTimeUs) throws IOException;
}
