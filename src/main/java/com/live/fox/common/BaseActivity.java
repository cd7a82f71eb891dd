/*
 * Gives screens a context getter, an empty network-change hook to override, and a loading popup
 * that is shown and hidden through the shared XmLoadingView helpers.
 */
package com.live.fox.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import live.kotlin.code.widget.XmLoadingViewKt;

/**
 * Base of the app's plain (not data-bound) screens.
 */
public class BaseActivity extends AppCompatActivity {
    /** The text shown when the network goes away, refreshed by the screen in front. */
    public static String networkDisconnectTip = "";

    public Context getContext() {
        return this;
    }

    /** Told when the network comes or goes; screens override it. */
    public void onNetworkStateChanged(boolean isConnected) {
    }

    public void showLoading() {
        XmLoadingViewKt.showLoadingExt(this, "");
    }

    public void dismissLoading() {
        // The popup is held app-wide, so dismissing it clears it for every screen. A second call
        // finds null and does nothing.
        if (XmLoadingViewKt.getLoadingPopup() != null) {
            XmLoadingViewKt.getLoadingPopup().dismiss();
            XmLoadingViewKt.setLoadingPopup(null);
        }
    }
}
