/* Stand-in for NetEase captcha's configuration (library not served): written from its callers. */
package com.netease.nis.captcha;

import android.content.Context;

/**
 * Holds the captcha id and listener the Captcha stub reads; build ignores its context.
 */
public class CaptchaConfiguration {
    public String captchaId;
    public CaptchaListener listener;

    public static class Builder {
        private final CaptchaConfiguration config = new CaptchaConfiguration();

        public Builder captchaId(String captchaId) {
            config.captchaId = captchaId;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            config.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return config;
        }
    }
}
