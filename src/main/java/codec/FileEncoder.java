package codec;

import java.io.File;

/** Writes a resource to a file. */
public interface FileEncoder {
    boolean decodeToFile(Object data, File outputFile, EncodeOptions options);

    int priorityOf(EncodeOptions options);
}
