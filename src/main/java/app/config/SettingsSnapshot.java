/*
 * Holds an immutable set of app settings: eleven public final fields, five booleans and six
 * strings. A snapshot is built either with defaults or by copying another one, and callers use
 * isSet to tell a real string value from the placeholder. A string field that was never given a
 * value holds NULL_SENTINEL rather than null, so an unset value can be stored and compared like
 * any other string.
 */
package app.config;

public final class SettingsSnapshot {
    /**
     * Placeholder stored in string fields that have no value; isSet compares against it with
     * equals.
     */
    private static final String NULL_SENTINEL = "__NULL__";

    public final boolean adEnabled;
    public final String userId;
    public final String sessionToken;
    public final boolean debugMode;
    public final String regionCode;
    public final boolean vipFlag;
    public final String deviceId;
    public final String appVersion;
    public final String channelName;
    public final boolean testMode;
    public final boolean verbose;

    /**
     * Default snapshot: every boolean is false and every string field is the sentinel, so isSet
     * returns false for each string field.
     */
    public SettingsSnapshot() {
        this.adEnabled = false;
        this.userId = NULL_SENTINEL;
        this.sessionToken = NULL_SENTINEL;
        this.debugMode = false;
        this.regionCode = NULL_SENTINEL;
        this.vipFlag = false;
        this.deviceId = NULL_SENTINEL;
        this.appVersion = NULL_SENTINEL;
        this.channelName = NULL_SENTINEL;
        this.testMode = false;
        this.verbose = false;
    }

    /**
     * Copies each field from source one by one; a null source throws NullPointerException on the
     * first field read.
     */
    public SettingsSnapshot(final SettingsSnapshot source) {
        this.adEnabled = source.adEnabled;
        this.userId = source.userId;
        this.sessionToken = source.sessionToken;
        this.debugMode = source.debugMode;
        this.regionCode = source.regionCode;
        this.vipFlag = source.vipFlag;
        this.deviceId = source.deviceId;
        this.appVersion = source.appVersion;
        this.channelName = source.channelName;
        this.testMode = source.testMode;
        this.verbose = source.verbose;
    }

    /**
     * True if the value is not the NULL_SENTINEL placeholder.
     */
    public static boolean isSet(String field) {
        // Calling equals on the constant keeps a null argument from throwing; isSet(null) returns
        // true, because null is not the sentinel.
        return !NULL_SENTINEL.equals(field);
    }
}
