package com.live.fox.common;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's plain (not data-bound) screens.
 */
public class BaseActivity extends AppCompatActivity {
    /** The text shown when the network goes away, refreshed by the screen in front. */
    public static String networkDisconnectTip = "";
}
