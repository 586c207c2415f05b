/*
 * Holds version, url and dev. Fixed-value setters write version and dev, and url is the only field
 * with a getter.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class VersionInfo implements Serializable {

    /**
     * version :
     * url :
     * dev :
     */

    @FieldName("version")
    private String version;
    @FieldName("url")
    private String url;
    @FieldName("dev")
    private int dev;

    /**
     * Writes a hard-coded version string; no setter here accepts a different value.
     */
    public void setDefaultVersion() {
        this.version = "6.4.18.1";
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDefaultDev() {
        this.dev = 2;
    }

    public String getUrl() {
        return url;
    }
}
