/*
 * Describes the calling device with five String fields, each keyed by its own name.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class DeviceInfo implements Serializable {


    /**
     * deviceType :
     * osVersion :
     * device :
     * ip :
     * invitationCode :
     */

    @FieldName("deviceType")
    private String deviceType;
    @FieldName("ip")
    private String ip;
    @FieldName("invitationCode")
    private String invitationCode;
    @FieldName("device")
    private String device;
    @FieldName("osVersion")
    private String osVersion;

    /**
     * Takes no argument, so the only value deviceType can be set to is android; it stays null if
     * this method is never called.
     */
    public void setDeviceTypeAndroid() {
        this.deviceType = "android";
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }
}
