package spans;

import java.util.Map;

/** A built trace upload: body bytes, HTTP headers and the time it covers up to. */
public final class ExportRequest {
    public final long time;
    public final byte[] data;
    public final Map headers;

    public ExportRequest(long time, byte[] data, Map headers) {
        this.time = time;
        this.data = data;
        this.headers = headers;
    }
}
