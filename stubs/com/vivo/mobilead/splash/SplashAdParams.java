/* Stand-in for the vivo ad SDK, which is not rebuilt here: no network; an ad with a position id loads at once, one without fails. */
package com.vivo.mobilead.splash;

public class SplashAdParams {
    private final String mTitle;
    private final String mDesc;

    private SplashAdParams(Builder builder) {
        mTitle = builder.mTitle;
        mDesc = builder.mDesc;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    public static class Builder {
        private String mTitle;
        private String mDesc;

        /**
         * Accepted; the stand-in fetches nothing.
         */
        public void setFetchTimeout(int millis) {
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public void setDesc(String desc) {
            mDesc = desc;
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
