/*
 * Drives BDAdManager through showAd, hideAd and preloadAd under Robolectric. Each result is
 * checked in two places: the views in the overlay, which is the last child of the activity's
 * content view, and the messages logged under the tag SuperMiiGame. Every test starts a new
 * activity after clearing the manager singleton, so getInstance returns the manager that this
 * activity's onCreate created. Load answers, shows and closes are posted to the main looper, so
 * tests idle the looper before checking them. Network state is switched through the shadow
 * ConnectivityManager, which TTAdNative reads before each load answer.
 */
package com.game.SuperMii;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Each ad job driven as the game drives it, read off the screen and the game stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class BDAdManagerTest {

    private SuperMii activity;
    private BDAdManager ads;
    private ConnectivityManager connectivity;
    /**
     * The network that is active at startup is kept here, so networkOn(true) can restore it after
     * networkOn(false) has set it to null.
     */
    private NetworkInfo network;

    @Before
    public void startApp() throws Exception {
        // A fresh process starts with no manager: drop the one an earlier test made.
        Field instance = BDAdManager.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // setup() runs onCreate, which initializes UtilityHelper and the new manager with this
        // activity before getInstance is called below.
        activity = Robolectric.buildActivity(SuperMii.class).setup().get();
        ads = BDAdManager.getInstance();
        connectivity = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
    }

    private RelativeLayout overlay() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Returns whatever view was added to content last; any view added after the overlay would
        // be returned in its place.
        return (RelativeLayout) content.getChildAt(content.getChildCount() - 1);
    }

    /**
     * The list grows through a test, so indexes such as get(3) or subList(4, 8) count from the
     * first message logged in that test.
     */
    private static List<String> game() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SuperMiiGame")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static void idle(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then;
        // idle(0) runs only tasks that are already due, such as posted load answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void networkOn(boolean on) {
        // A null active network makes TTAdNative.answer call onError instead of delivering the ad.
        shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
    }

    private static int rule(View view, int verb) {
        // getRule gives RelativeLayout.TRUE for a boolean rule that is set, and 0 when it is
        // unset.
        return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRule(verb);
    }

    private View bannerOnScreen() {
        // Later tests call this after a hide or a dislike, to check that a new banner comes back
        // as the overlay's only child.
        ads.showAd(1);
        idle(0);
        assertEquals(1, overlay().getChildCount());
        return overlay().getChildAt(0);
    }

    @Test
    public void startCoversContentWithOverlayAndSetsUpSdkWithAppName() {
        // Nothing is idled here, so the empty full-size overlay and the SDK config exist as soon
        // as onCreate returns.
        RelativeLayout overlay = overlay();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, overlay.getLayoutParams().height);
        assertEquals(0, overlay.getChildCount());
        assertEquals(activity.getString(R.string.app_name), TTAdSdk.getConfig().getAppName());
    }

    @Test
    public void splashShowsOverWhiteWithLogoAndClosesOnSkipOrCountdown() {
        ads.showAd(4);
        idle(0);
        RelativeLayout overlay = overlay();
        assertEquals(2, overlay.getChildCount());
        View splash = overlay.getChildAt(0);
        View logo = overlay.getChildAt(1);
        assertEquals(RelativeLayout.TRUE, rule(splash, RelativeLayout.ALIGN_PARENT_TOP));
        assertTrue(logo instanceof ImageView);
        assertEquals(RelativeLayout.TRUE, rule(logo, RelativeLayout.ALIGN_PARENT_BOTTOM));
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        // This holds only if the logo's height is exactly the screen height minus the splash's
        // height, with no gap or overlap.
        assertEquals(screenHeight, splash.getLayoutParams().height + logo.getLayoutParams().height);
        assertEquals(Color.WHITE, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(List.of("nativeThirdAdStartLoad(4)", "nativeThirdAdReceived(4)", "nativeThirdAdShow(4)"), game());

        // A click is the skip, and the close takes effect within the click itself: no idling comes
        // before the overlay is found empty and transparent.
        splash.performClick();
        assertEquals(0, overlay.getChildCount());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals("nativeThirdAdClose(4)", game().get(3));

        // A splash is shown once: the next one is loaded anew and runs its countdown to the end.
        ads.showAd(4);
        idle(0);
        assertEquals(2, overlay.getChildCount());
        assertTrue(overlay.getChildAt(0) != splash);
        // 5000 ms is longer than the countdown, so the time-over path closes the splash without a
        // click; its four messages follow the first round's four, at indexes 4 to 7.
        idle(5000);
        assertEquals(0, overlay.getChildCount());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) overlay.getBackground()).getColor());
        assertEquals(List.of("nativeThirdAdStartLoad(4)", "nativeThirdAdReceived(4)", "nativeThirdAdShow(4)",
                "nativeThirdAdClose(4)"), game().subList(4, 8));
    }

    @Test
    public void bannerShowsAtBottomAndKnowsItsRenderedHeight() {
        View banner = bannerOnScreen();
        assertEquals(RelativeLayout.TRUE, rule(banner, RelativeLayout.ALIGN_PARENT_BOTTOM));
        assertEquals(List.of("nativeThirdAdStartLoad(1)", "nativeThirdAdReceived(1)", "nativeThirdAdShow(1)"), game());
        // The manager has to report the banner's laid-out height, not the size it requested.
        assertEquals(banner.getHeight(), ads.getAdBannerHeight());

        // Asked again while on screen, the banner stays as it is.
        ads.showAd(1);
        idle(0);
        assertEquals(1, overlay().getChildCount());
    }

    @Test
    public void hiddenOrDislikedBannerLeavesAndNextShowLoadsAnew() {
        bannerOnScreen();
        // The banner is removed at once, before any idling.
        ads.hideAd(1);
        assertEquals(0, overlay().getChildCount());

        // The click is taken as the user's dislike choice, which also removes the banner.
        bannerOnScreen().performClick();
        assertEquals(0, overlay().getChildCount());

        bannerOnScreen();
        // One load for each of the three shows: a banner that was removed is never reused.
        assertEquals(3, Collections.frequency(game(), "nativeThirdAdStartLoad(1)"));
    }

    @Test
    public void rewardedVideoIsShownRewardedAndClosed() {
        ads.showAd(3);
        idle(0);
        // The game receives the reward with an empty name.
        assertEquals(List.of("nativeThirdAdStartLoad(3)", "nativeThirdAdReceived(3)", "nativeThirdAdShow(3)",
                "nativeThirdAdReward(3, \"\")", "nativeThirdAdClose(3)"), game());
    }

    @Test
    public void fullScreenVideosAreShownAndClosedUnderTheirOwnType() {
        for (int type : new int[] {5, 6, 8}) {
            // The log is cleared on each pass, so each type's four messages are compared on their
            // own.
            ShadowLog.clear();
            ads.showAd(type);
            idle(0);
            assertEquals(List.of("nativeThirdAdStartLoad(" + type + ")", "nativeThirdAdReceived(" + type + ")",
                    "nativeThirdAdShow(" + type + ")", "nativeThirdAdClose(" + type + ")"), game());
        }
    }

    @Test
    public void preloadedAdIsReceivedUnseenThenShownWithoutNewLoad() {
        ads.preloadAd(1);
        ads.preloadAd(3);
        idle(0);
        // Both loads are posted before either answer runs, so both start messages come before both
        // received messages; a preloaded ad is not put on screen.
        assertEquals(List.of("nativeThirdAdStartLoad(1)", "nativeThirdAdStartLoad(3)",
                "nativeThirdAdReceived(1)", "nativeThirdAdReceived(3)"), game());
        assertEquals(0, overlay().getChildCount());

        ads.preloadAd(3);
        // Preloading a type that is already loaded reports received again at once, with no new
        // load and no idling.
        assertEquals("nativeThirdAdReceived(3)", game().get(4));
        bannerOnScreen();
        ads.showAd(3);
        idle(0);
        // From index 5 there are show messages and no start messages, so both shows used the
        // preloaded ads.
        assertEquals(List.of("nativeThirdAdShow(1)", "nativeThirdAdShow(3)", "nativeThirdAdReward(3, \"\")",
                "nativeThirdAdClose(3)"), game().subList(5, 9));
    }

    @Test
    public void hideBeforeLoadEndsKeepsAdsOffScreen() {
        // Each hide comes before its load answer runs; the loads are still reported as received,
        // but nothing is shown.
        for (int type : new int[] {1, 4, 5}) {
            ads.showAd(type);
            ads.hideAd(type);
        }
        idle(0);
        assertEquals(0, overlay().getChildCount());
        assertEquals(List.of("nativeThirdAdStartLoad(1)", "nativeThirdAdStartLoad(4)", "nativeThirdAdStartLoad(5)",
                "nativeThirdAdReceived(1)", "nativeThirdAdReceived(4)", "nativeThirdAdReceived(5)"), game());
    }

    @Test
    public void splashWithoutNetworkReportsClose() {
        networkOn(false);
        ads.showAd(4);
        idle(0);
        // The failed splash is reported to the game as a close straight after its start, and
        // nothing reaches the screen.
        assertEquals(List.of("nativeThirdAdStartLoad(4)", "nativeThirdAdClose(4)"), game());
        assertEquals(0, overlay().getChildCount());
    }

    @Test
    public void failedLoadsRetryUntilNetworkReturns() {
        networkOn(false);
        for (int type : new int[] {1, 3, 6}) {
            ads.showAd(type);
        }
        idle(1000);
        // While there is no network, no load succeeds in the first second.
        assertFalse(game().stream().anyMatch(line -> line.startsWith("nativeThirdAdReceived")));
        networkOn(true);
        idle(5000);
        for (int type : new int[] {1, 3, 6}) {
            // Retries bring each ad up within 5 s of the network coming back, yet the game sees
            // only one start per type.
            assertEquals(1, Collections.frequency(game(), "nativeThirdAdStartLoad(" + type + ")"));
            assertTrue(game().contains("nativeThirdAdShow(" + type + ")"));
        }
    }

    @Test
    public void retriesStopAtFiftyAcrossAllTypes() {
        networkOn(false);
        ads.showAd(1);
        // Banner retries come every 500 ms: by now 49 of the 50 are spent, the last one at 25 s.
        idle(24_800);
        ads.showAd(5);
        idle(0);
        networkOn(true);
        // The network is back before the banner's last retry at 25 s, so the banner loads; the
        // video that failed at 24.8 s is expected never to load, because the shared count leaves
        // it no retry.
        idle(30_000);
        assertTrue(game().contains("nativeThirdAdReceived(1)"));
        assertFalse(game().contains("nativeThirdAdReceived(5)"));
    }
}
