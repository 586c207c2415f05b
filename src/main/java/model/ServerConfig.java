package model;

/** The decrypted domain config of an OSS line: candidate domains, default base URL and OSS lines. */
public class ServerConfig {
    private String yuming;
    private String defaulturl;
    private String defaultoss;
    private String ossone;
    private String osstwo;
    private String ossthree;
    private String ossgit;
    private String osshaiwai;

    public String getYuming() { return yuming; }
    public String getDefaulturl() { return defaulturl; }
    public String getDefaultoss() { return defaultoss; }
    public String getOssone() { return ossone; }
    public String getOsstwo() { return osstwo; }
    public String getOssthree() { return ossthree; }
    public String getOssgit() { return ossgit; }
    public String getOsshaiwai() { return osshaiwai; }
}
