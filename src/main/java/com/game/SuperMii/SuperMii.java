package com.game.SuperMii;

import android.app.Activity;
import android.os.Bundle;

public class SuperMii extends Activity {

    static {
        // The game's C++ side, which receives UtilityHelper's native calls.
        System.loadLibrary("game");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilityHelper.init(this);
        BDAdManager.getInstance().init(this, BuildConfig.DEBUG);
    }
}
