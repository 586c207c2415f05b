package media;

/** Fields of a caption track format. */
public final class CaptionFormatBuilder {
    public String language;
    public String mimeType;
    public int id;
    public int channel;
    public int role;
    public String label;
}
