/*
 * Manages one set of TTAdSdk ads for the game activity: a bottom banner, one rewarded video slot,
 * a splash screen and three full-screen video placements, keyed by the integer ad types 1, 3, 4,
 * 5, 6 and 8. init must run first; it starts the SDK, lays a full-screen RelativeLayout over the
 * activity content and computes the splash area height. Callers then use showAd or preloadAd,
 * which set a per-type must-show flag and go through loadAd on the UI thread. There a cached ad is
 * shown or reported at once; otherwise a create method requests one, and its load callback caches
 * it and shows it if the flag is still set. Load start, receipt, display, close and reward are
 * reported through UtilityHelper's nativeThirdAd calls, and video and splash ads are dropped from
 * the cache once shown, so the next request loads a fresh one.
 */
package com.game.SuperMii;

import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;

import java.util.List;

public class BDAdManager {


    /**
     * Passed as the timeout argument of loadSplashAd in createSplashAd; if no splash arrives
     * within it, onTimeout clears the splash and reports close for type 4.
     */
    private static final int AD_TIME_OUT = 2000;

    /**
     * Created on the first getInstance call; later calls return that same object, so every caller
     * shares the ad state held in the fields below.
     */
    private static BDAdManager sInstance = null;

    static BDAdManager getInstance() {
        if(sInstance == null) {
            sInstance = new BDAdManager();
        }
        return sInstance;
    }

    /**
     * Must be called before any other method: it sets the activity and the overlay layout that
     * every load, show and hide path dereferences. The overlay is added on top of the activity's
     * existing content at full size, so banner and splash views placed in it draw above the game.
     */
    void init(SuperMii activity, boolean isLogable) {
        mActInstance = activity;
        mIsLogable = isLogable;

        TTAdSdk.init(activity, new TTAdConfig.Builder()
                .appId("YOUR_APP_ID")
                .useTextureView(true)
                .appName(UtilityHelper.getResourcesString("app_name"))
                .titleBarTheme(1)
                .allowShowNotify(true)
                .allowShowPageWhenScreenLock(true)
                .debug(isLogable)
                .directDownloadNetworkType(4)
                .supportMultiProcess(true)
                .build());

        mAdLayout = new RelativeLayout(activity);
        activity.addContentView(mAdLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        DisplayMetrics dm = mActInstance.getResources().getDisplayMetrics();
        // Multiplying before dividing keeps integer precision. For a 1080x1920 screen: 1920 -
        // 1080*288/1080 = 1920 - 288 = 1632, leaving a 288 px band; for 720x1280: 1280 -
        // 207360/1080 = 1280 - 192 = 1088.
        mLaunchAdHeight = dm.heightPixels - dm.widthPixels * 288 / 1080; // 开屏广告区域高度，底部留给 logo
    }

    /**
     * Marks the type as wanted on screen, then loads or shows it. adType indexes mAdMustShow, so
     * values outside 0..9 throw ArrayIndexOutOfBoundsException. Types 3 and 4 (rewarded and
     * splash) first ask the SDK to request any permissions it needs.
     */
    public void showAd(int adType) {
        if (adType == 3 || adType == 4) {
            TTAdSdk.getAdManager().requestPermissionIfNecessary(mActInstance);
        }
        mAdMustShow[adType] = true;
        loadAd(adType);
    }

    /**
     * Loads without showing: with the flag cleared, the load callback only caches the ad and
     * reports it received, so a later showAd of the same type can display it straight from the
     * cache.
     */
    public void preloadAd(int adType) {
        log("preloadAd:" + adType);

        mAdMustShow[adType] = false;
        loadAd(adType);
    }

    // 广告类型：1 横幅，3 激励视频，4 开屏，5/6/8 全屏视频
    private void loadAd(final int type) {
        // Runs on the UI thread because the branches touch views and show ads; mAdMustShow[type]
        // is read when the runnable runs, not when loadAd is called.
        mActInstance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no cached banner a new one is requested. With one, render() runs again only
                // if wanted, and onRenderSuccess attaches the view only when it has no parent, so
                // repeated showAd(1) calls never add it twice.
                if (1 == type) {
                    if (mAdBanner == null) {
                        UtilityHelper.nativeThirdAdStartLoad(type);
                        createBannerAd("YOUR_BANNER_SLOT_ID");
                    } else if (mAdMustShow[type]) {
                        mAdBanner.render();
                    }
                } else if (3 == type) {
                    // Slots are visited in order: each empty slot starts its own load, and the
                    // first loaded slot found is shown or reported, after which break ends the
                    // scan. A slot whose load is still pending is still null, so calling again
                    // before it arrives starts another request for it.
                    for (int i = 0; i < mRewardedAds.length; i++) {
                        TTRewardVideoAd rewardAd = mRewardedAds[i];
                        if (rewardAd == null) {
                            UtilityHelper.nativeThirdAdStartLoad(type);
                            createRewardedVideoAd(mRewardAdSlotIds[i], i);
                        } else {
                            if (mAdMustShow[type]) {
                                log("激励广告预加载好，直接显示：" + i);
                                rewardAd.showRewardVideoAd(mActInstance);
                            } else {
                                // When only preloading, a ready ad is reported as received again
                                // instead of being shown.
                                UtilityHelper.nativeThirdAdReceived(type);
                                log("激励广告预加载好，通知C++：" + i);
                            }
                            break;
                        }
                    }
                } else if (5 == type) {
                    // Each full-screen type has its own cache field and slot id but shares
                    // createFullScreenVideoAd, which uses adType to pick the field that receives
                    // the loaded ad.
                    if (mInterstitialSavePicAd == null) {
                        UtilityHelper.nativeThirdAdStartLoad(type);
                        createFullScreenVideoAd("YOUR_SAVE_PIC_SLOT_ID", type);
                    } else if (mAdMustShow[type]) {
                        mInterstitialSavePicAd.showFullScreenVideoAd(mActInstance);
                    }
                } else if (6 == type) {
                    if (mInterstitialPostTopicAd == null) {
                        UtilityHelper.nativeThirdAdStartLoad(type);
                        createFullScreenVideoAd("YOUR_POST_TOPIC_SLOT_ID", type);
                    } else if (mAdMustShow[type]) {
                        mInterstitialPostTopicAd.showFullScreenVideoAd(mActInstance);
                    }
                } else if (8 == type) {
                    if (mInterstitialReviewAd == null) {
                        UtilityHelper.nativeThirdAdStartLoad(type);
                        createFullScreenVideoAd("YOUR_REVIEW_SLOT_ID", type);
                    } else if (mAdMustShow[type]) {
                        mInterstitialReviewAd.showFullScreenVideoAd(mActInstance);
                    }
                } else if (4 == type) {
                    // Unlike the other types, a missing splash is requested even on preload, and a
                    // cached one is shown only when wanted.
                    if (isSplashAdAvailable()) {
                        if (mAdMustShow[type]) {
                            showSplashAd();
                        }
                    } else {
                        UtilityHelper.nativeThirdAdStartLoad(type);
                        createSplashAd("YOUR_SPLASH_SLOT_ID");
                    }
                }
            }
        });
    }

    /**
     * For non-banner types this only clears the want flag, so a video still loading is cached but
     * not shown when it arrives. For the banner the overlay is emptied and the reference dropped,
     * so the next showAd(1) requests a new banner; removeAllViews clears every view in the
     * overlay, splash included.
     */
    public void hideAd(int adType) {
        mAdMustShow[adType] = false;
        log("hideGoogleAd:" + adType);
        if (adType == 1) {
            if (mAdBanner != null) {
                mActInstance.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mAdLayout.removeAllViews();
                        mAdBanner = null;
                    }
                });
            }
        }
    }

    /**
     * Until a banner has rendered once, mBannerAdHeight is 0 and 100 is returned. After that it
     * holds the last rendered height, truncated by the int cast (100.7 becomes 100).
     */
    public int getAdBannerHeight() {
        return mBannerAdHeight == 0 ? 100 : mBannerAdHeight;
    }

    /**
     * Slot kind 3 in createAdSlot is the splash slot, distinct from ad type 4 used by callers. The
     * slot is kept in mSplashAdSlot because showSplashAd sizes the splash view from its accepted
     * image size.
     */
    private void createSplashAd(String adSlotId) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActInstance);
        mSplashAdSlot = createAdSlot(adSlotId, 3);

        adNative.loadSplashAd(mSplashAdSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // On error, as on timeout, the splash is cleared and close is reported for type 4,
                // so the caller gets a close event even though nothing was shown.
                log("splash ad load error:" + message);
                mSplashAd = null;
                UtilityHelper.nativeThirdAdClose(4);
            }

            @Override
            public void onTimeout() {
                log("开屏广告加载超时");
                mSplashAd = null;
                UtilityHelper.nativeThirdAdClose(4);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                //加载成功
                mSplashAd = ttSplashAd;
                log("开屏广告请求成功");
                UtilityHelper.nativeThirdAdReceived(4);
                // The flag is checked at load time, not request time, so a preloaded splash stays
                // cached until showAd(4) takes the isSplashAdAvailable branch in loadAd.
                if (mAdMustShow[4]) {
                    showSplashAd();
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Requires both mSplashAd and mSplashAdSlot, which are set only once createSplashAd has run
     * and onSplashAdLoad has fired. Clearing the overlay first removes any banner view before the
     * splash goes in.
     */
    private void showSplashAd() {
        mAdLayout.removeAllViews();

        DisplayMetrics displayMetrics = mActInstance.getResources().getDisplayMetrics();

        // The splash view takes the size requested in its slot, full screen width by
        // mLaunchAdHeight, pinned to the top edge.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mSplashAdSlot.getImgAcceptedWidth(), mSplashAdSlot.getImgAcceptedHeight());
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        View adView = mSplashAd.getSplashView();
        adView.setLayoutParams(layoutParams);
        mAdLayout.addView(adView);

        ImageView imageView = new ImageView(mActInstance);
        imageView.setImageResource(R.drawable.suprmii_launch_logo);
        // The logo fills the band left below the splash; in the 1080x1920 example its height is
        // 1920 - 1632 = 288 px.
        layoutParams = new RelativeLayout.LayoutParams(displayMetrics.widthPixels, displayMetrics.heightPixels - mLaunchAdHeight);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams);
        mAdLayout.addView(imageView);

        // White fills the overlay behind the splash and logo; both teardown callbacks below reset
        // it to transparent so the game shows through again.
        mAdLayout.setBackgroundColor(Color.WHITE);

        //设置SplashView的交互监听器
        mSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                log("开屏广告点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                log("开屏广告展示");
                // Show is reported when the SDK signals display, not when the view is added to the
                // overlay.
                UtilityHelper.nativeThirdAdShow(4);
            }

            @Override
            public void onAdSkip() {
                log("开屏广告跳过");
                // Skip and countdown end tear down identically, drop the used splash so the next
                // showAd(4) loads a new one, and report close for type 4.
                mAdLayout.removeAllViews();
                mAdLayout.setBackgroundColor(Color.TRANSPARENT);
                mSplashAd = null;
                UtilityHelper.nativeThirdAdClose(4);
            }

            @Override
            public void onAdTimeOver() {
                log("开屏广告倒计时结束");
                mAdLayout.removeAllViews();
                mAdLayout.setBackgroundColor(Color.TRANSPARENT);
                mSplashAd = null;
                UtilityHelper.nativeThirdAdClose(4);
            }
        });
    }

    private boolean isSplashAdAvailable() {
        return mSplashAd != null;
    }

    /**
     * Banner slots use kind 1 with 640x100 accepted sizes; adSlotId is final because the retry
     * runnable reuses it.
     */
    private void createBannerAd(final String adSlotId) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActInstance);

        final AdSlot adSlot = createAdSlot(adSlotId, 1);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                log("Banner ad error : " + code + ", " + message);

                // Retries after 500 ms. mAdAutoCount is shared by banner, full-screen and rewarded
                // retries, so at most 50 retries happen across all of them combined, counted 0
                // through 49 by the post-increment.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdAutoCount++ < 50) {
                            createBannerAd(adSlotId);
                        }
                    }
                }, 500);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                log("Banner ad load");
                // An empty or null list leaves mAdBanner null and reports nothing, so the next
                // showAd(1) starts a new request.
                if (ads == null || ads.size() == 0) {
                    return;
                }

                UtilityHelper.nativeThirdAdReceived(1);
                mAdBanner = ads.get(0);
                // Rotation interval of 30 * 1000 = 30000 ms.
                mAdBanner.setSlideIntervalTime(30 * 1000);
                mAdBanner.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        log("广告被点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        UtilityHelper.nativeThirdAdShow(1);
                        log("广告展示");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        log(msg + " code:" + code);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        log("onRenderSuccess:" + width + " * " + height);
                        // The height is stored before the attach check, so getAdBannerHeight
                        // reflects the rendered size even when the view is not attached.
                        mBannerAdHeight = (int) height;

                        // The view is attached only if the banner is still wanted when rendering
                        // finishes and is not already on screen.
                        if(mAdMustShow[1] && view.getParent() == null) {
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                            view.setLayoutParams(layoutParams);
                            mAdLayout.addView(view);
                        }
                    }
                });

                mAdBanner.setDislikeCallback(mActInstance, new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value) {
                        // Dismissing through the dislike dialog drops the banner the same way
                        // hideAd(1) does.
                        mAdLayout.removeAllViews();
                        mAdBanner = null;
                    }

                    @Override
                    public void onCancel() {
                        log("点击取消 ");
                    }

                    @Override
                    public void onRefuse() {
                        log("点击拒绝");
                    }
                });

                // 下载类广告才需要下载监听
                if (mAdBanner.getInteractionType() == 4) {
                    mAdBanner.setDownloadListener(createTTAppDownloadListener());
                }

                // Preloads skip rendering; a later showAd(1) reaches mAdBanner.render() in loadAd.
                if(mAdMustShow[1]) {
                    mAdBanner.render();
                }
            }
        });
    }

    /**
     * Every full-screen placement uses slot kind 8 (500x500, autoplay). adType is captured so the
     * callbacks know which cache field and which flag belong to this request.
     */
    private void createFullScreenVideoAd(final String adSlotId, final int adType) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActInstance);
        final AdSlot adSlot = createAdSlot(adSlotId, 8);
        adNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                log("FullScreenVideoAd:" + adSlotId + " 加载失败!");
                // Same shared retry budget and 500 ms delay as the banner.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdAutoCount++ < 50) {
                            createFullScreenVideoAd(adSlotId, adType);
                        }
                    }
                }, 500);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                log("FullVideoAd loaded:" + adSlotId);
                if (adType == 6) {
                    mInterstitialPostTopicAd = ttFullScreenVideoAd;
                } else if (adType == 5) {
                    mInterstitialSavePicAd = ttFullScreenVideoAd;
                } else if (adType == 8) {
                    mInterstitialReviewAd = ttFullScreenVideoAd;
                }
                UtilityHelper.nativeThirdAdReceived(adType);
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("FullVideoAd show");
                        // On display both the flag and the cache field are cleared, so a played ad
                        // is never shown twice and the next request for this type loads a new one.
                        mAdMustShow[adType] = false;
                        if (adType == 6) {
                            mInterstitialPostTopicAd = null;
                        } else if (adType == 5) {
                            mInterstitialSavePicAd = null;
                        } else if (adType == 8) {
                            mInterstitialReviewAd = null;
                        }
                        UtilityHelper.nativeThirdAdShow(adType);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        log("FullVideoAd bar click");
                    }

                    @Override
                    public void onAdClose() {
                        log("FullVideoAd close");
                        // Close is reported with the placement's own type, so the caller can tell
                        // which full-screen ad ended.
                        UtilityHelper.nativeThirdAdClose(adType);
                    }

                    @Override
                    public void onVideoComplete() {
                        log("FullVideoAd complete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        log("FullVideoAd skipped");
                    }
                });
                // Shown at once only if showAd made the request, or if showAd for this type ran
                // while the load was pending.
                if(mAdMustShow[adType]) {
                    ttFullScreenVideoAd.showFullScreenVideoAd(mActInstance);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                log("FullVideoAd video cached");
            }
        });
    }

    /**
     * Rewarded ads use slot kind 7; adIdx indexes both mRewardedAds and mRewardAdSlotIds.
     */
    private void createRewardedVideoAd(final String adSlotId, final int adIdx) {
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActInstance);
        final AdSlot adSlot = createAdSlot(adSlotId, 7);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                log("RewardedVideoAd:" + adSlotId + " 加载失败!");
                Handler handler = new Handler();
                // Math.random() lies in [0,1), so the delay runs from 500 to just under 4500 ms
                // (0.25 gives 1500); the budget is the same shared mAdAutoCount.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (mAdAutoCount++ < 50) {
                            createRewardedVideoAd(adSlotId, adIdx);
                            log("定时重新加载激励广告：" + adIdx);
                        }
                    }
                }, (long) (Math.random() * 4000 + 500));
            }

            @Override
            public void onRewardVideoCached() {
                log("rewardVideoAd video cached");
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                log("rewardVideoAd loaded:" + adIdx);
                // The slot is filled before the received report, so a loadAd(3) made in response
                // finds it cached.
                mRewardedAds[adIdx] = ttRewardVideoAd;
                UtilityHelper.nativeThirdAdReceived(3);
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        log("rewardVideoAd show:" + adIdx);
                        UtilityHelper.nativeThirdAdShow(3);
                        // Emptying the slot on show means the next loadAd(3) refills it instead of
                        // replaying this ad.
                        mRewardedAds[adIdx] = null;
                        mAdMustShow[3] = false;
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        log("rewardVideoAd bar click:" + adIdx);
                    }

                    @Override
                    public void onAdClose() {
                        log("rewardVideoAd close:" + adIdx);
                        UtilityHelper.nativeThirdAdClose(3);
                    }

                    @Override
                    public void onVideoComplete() {
                        log("rewardVideoAd complete:" + adIdx);
                    }

                    @Override
                    public void onVideoError() {
                        log("rewardVideoAd error:" + adIdx);
                        // A video error also empties the slot and clears the want flag, so the
                        // next request loads again.
                        mRewardedAds[adIdx] = null;
                        mAdMustShow[3] = false;
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int amount, String name, int errorCode, String errorMsg) {
                        log("verify:" + rewardVerify + " amount:" + amount + " name:" + name);
                        // The reward is reported for type 3 on each verify callback; the values
                        // the SDK passes are only logged.
                        UtilityHelper.nativeThirdAdReward(3, "");
                    }

                    @Override
                    public void onSkippedVideo() {
                        log("rewardVideoAd skip:" + adIdx);
                        // A skip also reports close for type 3.
                        UtilityHelper.nativeThirdAdClose(3);
                    }
                });
                // Unlike the banner, every rewarded ad gets a download listener regardless of its
                // interaction type.
                ttRewardVideoAd.setDownloadListener(createTTAppDownloadListener());
                if(mAdMustShow[3]) {
                    ttRewardVideoAd.showRewardVideoAd(mActInstance);
                }
            }
        });
    }


    /**
     * Returns a new listener for each ad; every callback only logs, and only when logging is on.
     */
    private TTAppDownloadListener createTTAppDownloadListener() {
        return new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                log("点击开始下载App");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                log("下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                log("下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                log("下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                log("安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                log("点击安装");
            }
        };
    }


    // 广告位类型：1 横幅，3 开屏，7 激励视频，8 全屏视频
    private AdSlot createAdSlot(String adSlotId, int adType) {
        // Every slot asks for one ad with deep link support, and the block below adds per-kind
        // sizes. These numbers are slot kinds, not caller ad types: createBannerAd passes 1,
        // createSplashAd 3, createRewardedVideoAd 7, createFullScreenVideoAd 8. Any other value
        // gets only the common settings.
        DisplayMetrics displayMetrics = mActInstance.getResources().getDisplayMetrics();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(adSlotId)
                .setSupportDeepLink(true)
                .setAdCount(1);

        if (adType == 1) {
            adSlotBuilder
                    .setNativeAdType(adType)
                    .setImageAcceptedSize(640, 100)
                    .setExpressViewAcceptedSize(640,100);
        } else if (adType == 3) {
            // Uses mLaunchAdHeight, so init must have run; showSplashAd reads this size back to
            // lay out the view.
            adSlotBuilder
                    .setImageAcceptedSize(displayMetrics.widthPixels, mLaunchAdHeight)
                    .setOrientation(1)
                    .setUserID(UtilityHelper.GetMac());
        }else if (adType == 7) {
            // Grants an amount of 1 named coin; the user id comes from UtilityHelper.GetMac, as
            // for splash and full-screen slots.
            adSlotBuilder
                    .setOrientation(1)
                    .setExpressViewAcceptedSize(500, 500)
                    .setRewardAmount(1)
                    .setRewardName("coin")
                    .setUserID(UtilityHelper.GetMac());
        }
        else if (adType == 8) {
            adSlotBuilder
                    .setExpressViewAcceptedSize(500, 500)
                    .setUserID(UtilityHelper.GetMac())
                    .setIsAutoPlay(true);
        }
        return adSlotBuilder.build();
    }

    /**
     * Writes at error level under the tag BDAdManager only when init received isLogable true; the
     * same flag turns on SDK debug output in init.
     */
    private void log(String message) {
        if (mIsLogable) {
            Log.e("BDAdManager", message);
        }
    }

    /**
     * The activity given to init, used as the context for every SDK call and new view and for
     * runOnUiThread.
     */
    private SuperMii mActInstance;

    // 广告
    private TTSplashAd mSplashAd;
    /**
     * Read only by showSplashAd, to size the splash view.
     */
    private AdSlot mSplashAdSlot;
    private TTNativeExpressAd mAdBanner;
    private TTFullScreenVideoAd mInterstitialSavePicAd = null;
    private TTFullScreenVideoAd mInterstitialPostTopicAd = null;
    private TTFullScreenVideoAd mInterstitialReviewAd = null;
    /**
     * One slot; its length must match mRewardAdSlotIds because loadAd indexes both with the same
     * i.
     */
    private TTRewardVideoAd[] mRewardedAds = new TTRewardVideoAd[1];

    private final String[] mRewardAdSlotIds = new String[] {"YOUR_REWARD_SLOT_ID"};

    /**
     * Overlay added by init; holds the banner view, or the splash view and logo.
     */
    private RelativeLayout mAdLayout = null;
    /**
     * Indexed by ad type 0..9; true means show as soon as the ad is available, false means cache
     * only. Set by showAd and preloadAd, cleared by hideAd and when a video is displayed.
     */
    private boolean[] mAdMustShow = new boolean[10];

    /**
     * Incremented on each load-error retry and never reset here, so after 50 retries in total no
     * further automatic reloads happen.
     */
    private int mAdAutoCount = 0;

    private boolean mIsLogable = false;

    /**
     * Zero until init computes it.
     */
    private int mLaunchAdHeight = 0;
    /**
     * Zero until the first banner render succeeds.
     */
    private int mBannerAdHeight = 0;

}
