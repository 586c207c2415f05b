/*
 * A mutable settings holder tied to a Context. The constructor sets the defaults: an empty apiKey,
 * a fixed trace endpoint, app-start instrumentation on, activity mode 3 and two empty HashSets.
 * releaseStage, versionCode, appVersion and enabledReleaseStages stay null until they are
 * assigned. toString prints every field.
 */
package bugsnag.performance;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import app.util2.InstrumentationFormat;

public final class PerformanceConfiguration {
    public final Context context;
    public String apiKey;
    public String endpoint;
    public boolean autoInstrumentAppStarts;
    public int autoInstrumentActivities;
    public String releaseStage;
    /**
     * Boxed, so it stays null until set, unlike the primitive flags.
     */
    public Long versionCode;
    public String appVersion;
    /**
     * Not created by the constructor, unlike the two HashSets below, so readers must allow for
     * null.
     */
    public Set enabledReleaseStages;
    public final HashSet doNotEndAppStart;
    public final HashSet doNotAutoInstrument;

    public PerformanceConfiguration(Context context) {
        this.context = context;
        this.apiKey = "";
        this.endpoint = "https://otlp.bugsnag.com/v1/traces";
        this.autoInstrumentAppStarts = true;
        // Stored as an int code; toString prints it through InstrumentationFormat.format rather
        // than as the raw number.
        this.autoInstrumentActivities = 3;
        this.doNotEndAppStart = new HashSet();
        this.doNotAutoInstrument = new HashSet();
    }

    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("PerformanceConfiguration(context=");
        m.append(this.context);
        m.append(", apiKey=");
        m.append(this.apiKey);
        m.append(", endpoint='");
        m.append(this.endpoint);
        m.append("', autoInstrumentAppStarts=");
        m.append(this.autoInstrumentAppStarts);
        m.append(", autoInstrumentActivities=");
        m.append(InstrumentationFormat.format(this.autoInstrumentActivities));
        m.append(", releaseStage=");
        m.append(this.releaseStage);
        m.append(", versionCode=");
        m.append(this.versionCode);
        m.append(", appVersion=");
        m.append(this.appVersion);
        m.append(", enabledReleaseStages=");
        m.append(this.enabledReleaseStages);
        m.append(" doNotEndAppStart=");
        m.append(this.doNotEndAppStart);
        m.append(" doNotAutoInstrument=");
        m.append(this.doNotAutoInstrument);
        m.append(" )");
        return m.toString();
    }
}
