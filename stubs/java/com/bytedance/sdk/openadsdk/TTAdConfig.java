/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

/** The SDK's settings. The stand-in serves no ads of its own, so it keeps only the app's name. */
public class TTAdConfig {

    private String mAppName;

    public String getAppName() {
        return mAppName;
    }

    public static class Builder {

        private final TTAdConfig mConfig = new TTAdConfig();

        public Builder appId(String appId) {
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            return this;
        }

        public Builder appName(String appName) {
            mConfig.mAppName = appName;
            return this;
        }

        public Builder titleBarTheme(int theme) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder directDownloadNetworkType(int... networkTypes) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public TTAdConfig build() {
            return mConfig;
        }
    }
}
