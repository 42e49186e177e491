/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Shown, its video plays through on the main looper and earns the slot's reward before it closes. */
public class TTRewardVideoAd {

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int amount, String name, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    /** Only download ads use it, and the stand-in has none. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            mListener.onAdShow();
            mListener.onVideoComplete();
            mListener.onRewardVerify(true, mAdSlot.mRewardAmount, mAdSlot.mRewardName, 0, "");
            mListener.onAdClose();
        });
    }
}
