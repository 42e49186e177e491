/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {

    interface LoadListener {
        void onError(int code, String message);
    }

    public interface SplashAdListener extends LoadListener {
        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener extends LoadListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends LoadListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);

        void onFullScreenVideoCached();
    }

    public interface RewardVideoAdListener extends LoadListener {
        void onRewardVideoCached();

        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    private final Context mContext;

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeout) {
        // The timeout is ignored here and onTimeout is never called, unlike the SDK, which reports
        // a splash load that outlasts the timeout through onTimeout.
        answer(listener, () -> listener.onSplashAdLoad(new TTSplashAd(mContext, adSlot)));
    }

    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        answer(listener, () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext, adSlot))));
    }

    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        answer(listener, () -> {
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        answer(listener, () -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(adSlot));
            listener.onRewardVideoCached();
        });
    }

    /**
     * Answers later on the main looper, as after a network round trip: with no active network
     * connection the load fails.
     */
    private void answer(LoadListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = connectivityManager.getActiveNetworkInfo();
            // Unlike the SDK, no request is sent: the answer depends only on the device's network
            // state.
            if (network == null || !network.isConnected()) {
                listener.onError(-1, "no network connection");
            } else {
                loaded.run();
            }
        });
    }
}
