/*
 * Keeps the application context through which the game's Java side reads string resources and the
 * Wi-Fi MAC address, and declares the native methods that pass ad events, tagged with their ad
 * type, to the C++ side.
 */
package com.game.SuperMii;

import android.content.Context;
import android.net.wifi.WifiManager;

public class UtilityHelper {

    private static Context sContext = null;

    /**
     * Must run before the other methods: they read resources and services through this context.
     */
    static void init(Context context) {
        // The application context is kept rather than the Activity passed in, so the static field
        // does not hold on to an activity that has ended.
        sContext = context.getApplicationContext();
    }

    public static String getResourcesString(String name) {
        // getIdentifier returns 0 for an unknown name, and getString(0) then throws
        // Resources.NotFoundException.
        return sContext.getString(sContext.getResources().getIdentifier(name, "string", sContext.getPackageName()));
    }

    public static String GetMac() {
        WifiManager wifiManager = (WifiManager) sContext.getSystemService(Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo().getMacAddress();
    }

    // 由 C++ 实现：广告开始加载、加载成功、展示、关闭、发放奖励
    public static native void nativeThirdAdStartLoad(int adType);

    public static native void nativeThirdAdReceived(int adType);

    public static native void nativeThirdAdShow(int adType);

    public static native void nativeThirdAdClose(int adType);

    public static native void nativeThirdAdReward(int adType, String rewardName);
}
