package sessions;

import device.DeviceInfo;

/** App and device fields stamped on a stored session before delivery. */
public final class AppMetadata {
    public String appId;
    public String appVersion;
    public String releaseStage;
    public String buildUuid;
    public DeviceInfo device;
}
