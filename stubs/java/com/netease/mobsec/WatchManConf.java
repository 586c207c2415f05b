/* Stand-in for NetEase WatchMan's configuration (library not served): written from its callers. */
package com.netease.mobsec;

public class WatchManConf {
    public boolean collectApk;
    public boolean collectSensor;

    public void setCollectApk(boolean collectApk) {
        this.collectApk = collectApk;
    }

    public void setCollectSensor(boolean collectSensor) {
        this.collectSensor = collectSensor;
    }
}
