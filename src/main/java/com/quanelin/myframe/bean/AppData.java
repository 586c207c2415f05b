/*
 * Holds the settings that init returns for the current line: URLs, switches, update details and
 * the nested live config. Fields are private and have getters only, so code outside can read these
 * settings but never change them. A field that init leaves out stays at its Java default: null for
 * objects and Strings, false or 0 for primitives.
 */
package com.quanelin.myframe.bean;

/** Settings of the current line that init returns: urls, switches, update info, live config. */
public class AppData {
    private String customer_url;
    private String down_url;
    private String captchaId;
    /**
     * The action switch is kept as a String, while the SMS switch beside it is a boolean.
     */
    private String action_switch;
    private boolean action_sms_switch;
    private String product_id;
    private String defaultUrl;
    private String defaultOss;
    private String defaultCustUrl;
    private String dnsId;
    private String dnsKey;
    private int idle;
    private boolean has_new;
    private String latest_version;
    private String latest_fore;
    private String update_text;
    private String invitation_code;
    /**
     * When live config is absent this is null, so reading getDiamond_name() through it needs a
     * null check first.
     */
    private LiveConfig live_config;

    public static class LiveConfig {
        private String diamond_name;

        public String getDiamond_name() {
            return diamond_name;
        }
    }

    public String getCustomer_url() { return customer_url; }
    public String getDown_url() { return down_url; }
    public String getCaptchaId() { return captchaId; }
    public String getAction_switch() { return action_switch; }
    public boolean getAction_sms_switch() { return action_sms_switch; }
    public String getProduct_id() { return product_id; }
    public String getDefaultUrl() { return defaultUrl; }
    public String getDefaultOss() { return defaultOss; }
    public String getDefaultCustUrl() { return defaultCustUrl; }
    public String getDnsId() { return dnsId; }
    public String getDnsKey() { return dnsKey; }
    public int getIdle() { return idle; }
    public boolean isHas_new() { return has_new; }
    public String getLatest_version() { return latest_version; }
    public String getLatest_fore() { return latest_fore; }
    public String getUpdate_text() { return update_text; }
    public String getInvitation_code() { return invitation_code; }
    public LiveConfig getLive_config() { return live_config; }
}
