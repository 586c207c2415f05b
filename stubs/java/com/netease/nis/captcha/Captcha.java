/*
 * Stand-in for NetEase captcha (library not served): written from its callers. No puzzle is shown;
 * validate() passes at once with a local validate string so sign-in can run.
 */
package com.netease.nis.captcha;

public final class Captcha {
    private static final Captcha INSTANCE = new Captcha();
    private CaptchaConfiguration config;

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration config) {
        this.config = config;
        return this;
    }

    public void validate() {
        if (config != null && config.listener != null) {
            config.listener.onValidate("true", "captcha-" + config.captchaId, "");
        }
    }

    public void destroy() {
        config = null;
    }
}
