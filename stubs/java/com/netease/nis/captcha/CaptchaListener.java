/* Stand-in for NetEase captcha's result listener (library not served): written from its callers. */
package com.netease.nis.captcha;

public interface CaptchaListener {
    void onValidate(String result, String validate, String msg);
}
