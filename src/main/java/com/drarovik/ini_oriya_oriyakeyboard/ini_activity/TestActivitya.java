/*
 * Shows a test screen with the shared header titled "Test My Keyboard" and a banner ad. Back
 * returns to MainActvity and finishes this activity.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import android.os.Bundle;
import android.view.WindowManager;

import app.keyboard.base.BaseAdActivity;

import com.oriya.voice.typing.keyboard.R;

/*
 *  Descr : This Activity Used for Test Your Keyboard
 */
public class TestActivitya extends BaseAdActivity {

    @Override
    public void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_test);

        initHeader();

        // titleText is a static field on BaseAdActivity, so it is set only after initHeader has
        // run for this layout.
        BaseAdActivity.titleText.setText("Test My Keyboard");

        loadBannerAd(findViewById(R.id.adView));
    }

    @Override
    public void onBackPressed() {
        openActivity(MainActvity.class);
        finish();
    }

    @Override
    public void onDestroy() {
        // Ad objects are released only while a network connection is reported; otherwise the
        // method goes straight to the base class teardown.
        if (isNetworkAvailable()) {
            if (moPubView != null) {
                moPubView.destroy();
            }
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            if (unifiedNativeAd != null) {
                unifiedNativeAd.destroy();
            }
            if (nativeBannerAd != null) {
                nativeBannerAd.destroy();
            }
            if (moPubNative != null) {
                moPubNative.destroy();
                moPubNative = null;
            }
            if (fbAdView != null) {
                fbAdView.destroy();
            }
        }
        super.onDestroy();
    }
}
