/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    private static TTAdConfig sConfig = null;
    private static TTAdManager sAdManager = null;

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
        sAdManager = new TTAdManager();
    }

    public static TTAdConfig getConfig() {
        return sConfig;
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
