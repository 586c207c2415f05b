package app.config;

/** Parsed reply of the config endpoint; status is shared by all readers. */
public final class ConfigResponse {
    public static int status;
    public int code;
    public String config;
    public String body;
    public String msg;

    public ConfigResponse() {
    }

    public ConfigResponse(int status, int code) {
        ConfigResponse.status = status;
        this.code = code;
    }
}
