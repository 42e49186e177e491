/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Its view reports the show once attached to a window; a tap skips it, and untouched its
 * countdown runs out.
 */
public class TTSplashAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    private static final int COUNTDOWN_MS = 3000;

    private final View mView;
    private AdInteractionListener mListener;
    private final Runnable mTimeOver = () -> mListener.onAdTimeOver();

    TTSplashAd(Context context, AdSlot adSlot) {
        mView = new View(context);
        mView.setLayoutParams(new ViewGroup.LayoutParams(adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight()));
        mView.setBackgroundColor(Color.DKGRAY);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.post(() -> mListener.onAdShow(view, TTNativeExpressAd.INTERACTION_TYPE));
                view.postDelayed(mTimeOver, COUNTDOWN_MS);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                view.removeCallbacks(mTimeOver);
            }
        });
        mView.setOnClickListener(view -> mListener.onAdSkip());
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }
}
