package app.response;

import app.common.BaseResponse;

/** Reply of /platform-ns/v1.0/message/banners: the home banners. */
public class BannerResponse extends BaseResponse {
    private java.util.List<Banner> data;

    public java.util.List<Banner> getData() {
        return data;
    }

    /** A banner: its image URL. */
    public static class Banner {
        private String image;

        public String getImage() {
            return image;
        }
    }
}
