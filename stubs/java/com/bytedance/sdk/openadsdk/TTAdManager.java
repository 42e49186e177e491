/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        if (context instanceof Activity
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[] {Manifest.permission.READ_PHONE_STATE}, 0);
        }
    }
}
