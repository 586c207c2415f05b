/*
 * A caption track's format, filled from a CaptionFormatBuilder: the MIME type and label are
 * copied, the builder's language becomes languageCode, and its numbers go to flags, accessibility,
 * channel and index.
 */
package media;

import java.util.List;

/** Format of a track: MIME type, language, caption channel and selection data. */
public final class TrackFormat {
    public String mimeType;
    public String languageCode;
    public int flags;
    public int accessibility;
    public int channel;
    public int index;
    public String label;
    public List initData;

    public TrackFormat(CaptionFormatBuilder builder) {
        this.mimeType = builder.mimeType;
        this.languageCode = builder.language;
        this.flags = builder.id;
        // accessibility and channel both take the builder's channel value.
        this.accessibility = builder.channel;
        this.channel = builder.channel;
        // index takes the builder's role.
        this.index = builder.role;
        this.label = builder.label;
    }
}
