/*
 * Immutable app and device fields of one delivered session. The constructor copies its eight
 * arguments straight into final fields, and sdkInt is a boxed Integer, so it can hold null.
 */
package sessions;

/** App and device fields of a delivered session. */
public final class SessionMetadata {
    public final String appId;
    public final String versionCode;
    public final String releaseStage;
    public final String buildId;
    public final String codeBundleId;
    public final String manufacturer;
    public final String model;
    public final Integer sdkInt;

    /**
     * Arguments come in the order the fields are declared. The strings are stored as given, with
     * no check for null or empty.
     */
    public SessionMetadata(String appId, String versionCode, String releaseStage, String buildId,
                           String codeBundleId, String manufacturer, String model, Integer sdkInt) {
        this.appId = appId;
        this.versionCode = versionCode;
        this.releaseStage = releaseStage;
        this.buildId = buildId;
        this.codeBundleId = codeBundleId;
        this.manufacturer = manufacturer;
        this.model = model;
        this.sdkInt = sdkInt;
    }
}
