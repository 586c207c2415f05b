/*
 * Gathers login parameters under ten JSON keys. The no-argument constructor leaves every String
 * null and loginDev at 0. The agent constructor fills six of the strings with empty text, sets
 * loginDev to 2 and stores agent. validate and token stay null with either constructor until their
 * setters run.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class LoginRequest implements Serializable {


    /**
     * mobile :
     * validate :
     * code :
     * login_dev :
     * ip :
     * agent :
     * inviter_code :
     * phoneModel :
     * deviceId :
     * token :
     */

    @FieldName("mobile")
    private String mobile;
    @FieldName("validate")
    private String validate;
    @FieldName("code")
    private String code;
    @FieldName("deviceId")
    private String deviceId;
    @FieldName("login_dev")
    private int loginDev;
    @FieldName("ip")
    private String ip;
    @FieldName("agent")
    private String agent;
    @FieldName("inviter_code")
    private String inviterCode;
    @FieldName("phoneModel")
    private String phoneModel;
    @FieldName("token")
    private String token;

    public LoginRequest() {
    }

    /**
     * Leaves code, deviceId, mobile, inviterCode, ip and phoneModel empty rather than null, so
     * code that reads them before their setters run gets empty text. agent is stored as given.
     */
    public LoginRequest(String agent){
        this.code = "";
        this.deviceId = "";
        this.loginDev = 2;
        this.mobile="";
        this.agent = agent;
        this.inviterCode = "";
        this.ip = "";
        this.phoneModel = "";
    }


    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setInviterCode(String inviterCode) {
        this.inviterCode = inviterCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Restores the same 2 that the agent constructor assigns; with the no-argument constructor,
     * loginDev stays 0 until this method runs.
     */
    public void setDefaultLoginDev() {
        this.loginDev = 2;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
