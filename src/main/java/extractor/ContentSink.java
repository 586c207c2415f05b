package extractor;

/** Output of extracted tracks. */
public interface ContentSink {
}
