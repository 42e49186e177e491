/*
 * Stand-in for the ad SDK, which no reachable registry serves and which is not rebuilt here:
 * only what BDAdManager calls, so that its code runs.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * A banner: render() draws it at the slot's express size, its view reports the show once
 * attached to a window, and a tap on it stands for the user's choice in the dislike dialog.
 */
public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** The stand-in's ads open a page and never a download, which would be type 4. */
    static final int INTERACTION_TYPE = 2;

    private final AdSlot mAdSlot;
    private final View mView;
    private ExpressAdInteractionListener mListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        mAdSlot = adSlot;
        mView = new View(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                setMeasuredDimension(resolveSize((int) adSlot.mExpressViewWidth, widthMeasureSpec),
                        resolveSize((int) adSlot.mExpressViewHeight, heightMeasureSpec));
            }
        };
        mView.setBackgroundColor(Color.GRAY);
        mView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.post(() -> mListener.onAdShow(view, INTERACTION_TYPE));
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
        mView.setOnClickListener(view -> mDislikeCallback.onSelected(0, "not interested"));
    }

    public void render() {
        mListener.onRenderSuccess(mView, mAdSlot.mExpressViewWidth, mAdSlot.mExpressViewHeight);
    }

    /** One ad a slot here, so there is nothing to slide to. */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        mListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        mDislikeCallback = callback;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    /** Only download ads use it, and the stand-in has none. */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }
}
