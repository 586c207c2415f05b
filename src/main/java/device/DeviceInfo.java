package device;

/** The device fields a session payload carries. */
public final class DeviceInfo {
    public String manufacturer;
    public String model;
    public Integer sdkInt;
}
