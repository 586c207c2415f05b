package account;

/** Agent recharge account: Alipay and WeChat accounts and the agent's chat page. */
public class AccountInfo {
    private String alipay_account;
    private String wechat_account;
    private String custom_url;

    public String getAlipayAccount() {
        return alipay_account;
    }

    public String getWechatAccount() {
        return wechat_account;
    }

    public String getCustom_url() {
        return custom_url;
    }
}
