package com.game.SuperMii;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts SuperMii under Robolectric with the stand-ins, asks for the splash ad as the game does at
 * launch, and prints what BDAdManager and the game stand-in logged. Run: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void launch() {
        Robolectric.buildActivity(SuperMii.class).setup();
        BDAdManager.getInstance().showAd(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.equals("BDAdManager") || item.tag.equals("SuperMiiGame")) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
