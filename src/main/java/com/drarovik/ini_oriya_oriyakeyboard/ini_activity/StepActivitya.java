/*
 * Guides the user through enabling this keyboard and then selecting it as the default input
 * method. updateStepViews reads the system input-method state and switches the step views and
 * button animations. It runs once from initViews and again on every window focus change, so the
 * screen refreshes when the user returns from system settings or the input picker. The configure
 * button opens input-method settings directly when storage permission is granted, and otherwise it
 * goes through a permission request whose callback opens the same settings. When the keyboard is
 * already default and launchSource is "splash_act", the activity moves on to MainActvity.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.keyboard.base.BaseAdActivity;

import com.oriya.voice.typing.keyboard.R;

public class StepActivitya extends BaseAdActivity {
    public TextView configureButton;
    public TextView inputLangButton;
    public ImageView enableKeyboardIcon , stepDoneIcon;
    public View unfollowView , followView;
    public Animation zoomInAnimation  , stopAnimation;
    
    /**
     * Back is routed through the inherited openActivity with MainActvity instead of the default
     * back handling.
     */
    @Override
    public void onBackPressed() {

        openActivity(MainActvity.class);
    }

    @Override
    @SuppressLint("NewApi")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, because Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_step);
        Log.w("sbg","Step");
        // initViews uses findViewById, so it has to run after setContentView has inflated
        // activity_step.
        initViews();


        loadBannerAd(findViewById(R.id.adView));
    }

    /**
     * Releases the ad objects held in inherited fields before handing off to the base class
     * teardown.
     */
    @Override
    public void onDestroy() {

        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (unifiedNativeAd != null) {
            unifiedNativeAd.destroy();
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onPause() {
        super.onPause();
        // Interstitial listeners are cleared on pause so their callbacks no longer reach this
        // activity while it is paused.
        if (admobInterstitialAd != null) {
            admobInterstitialAd.setAdListener(null);
        }
        if (fbInterstitialAd != null) {
            fbInterstitialAd.setAdListener(null);
        }
    }

    /**
     * Code 100 matches permissionRequestCode and opens input-method settings whatever grantResults
     * holds. Any other request code throws.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100: {
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                return;
            }
            default:
                throw new IllegalStateException("Unexpected value: " + requestCode);
        }
    }

    /**
     * Fires on each focus gain or loss, so the step state is re-read after the settings screen or
     * the input picker closes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        updateStepViews();
    }

    /**
     * Passed as the request code in requestRequiredPermissions, so it has to stay equal to the
     * case label in onRequestPermissionsResult.
     */
    public int permissionRequestCode = 100;

    public void requestRequiredPermissions() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // The request is sent when at least one of the two rationale checks is false. For
            // example, if no rationale is due for RECORD_AUDIO, the request goes out even if one
            // is due for storage.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionRequestCode);
            }
        }
    }

    public boolean isKeyboardDefault() {
        String defaultInputMethod = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        // DEFAULT_INPUT_METHOD holds the component string of the current keyboard, so both package
        // fragments must appear in it for the keyboard to count as default.
        return defaultInputMethod.contains("ini_oriya_oriyakeyboard") && defaultInputMethod.contains("drarovik");
    }

    public boolean isKeyboardEnabled() {
        // The enabled list is flattened with toString, and both fragments are searched across that
        // whole joined text.
        String enabledInputMethods = ((InputMethodManager)
                getSystemService(INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString();
        return enabledInputMethods.contains("drarovik") && enabledInputMethods.contains("ini_oriya_oriyakeyboard");
    }

    public void initViews(){

        // Both animations are loaded before updateStepViews runs at the end of this method, since
        // it starts them on the buttons.
        zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.zoom_in);
        stopAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.stop_anim);

        enableKeyboardIcon = findViewById(R.id.iv_enable_keyboard);
        stepDoneIcon = findViewById(R.id.iv_step_done2);
        unfollowView = findViewById(R.id.unfollow);
        followView = findViewById(R.id.follow);
        configureButton = findViewById(R.id.configure_imes_setup_btn);
        inputLangButton = findViewById(R.id.setup_input_lang);
        inputLangButton.setEnabled(true);

        inputLangButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // The picker opens whatever the permission state is.
                checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).showInputMethodPicker();
            }
        });

        configureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When permission is granted, settings open at once. Otherwise
                // requestRequiredPermissions runs, and the result callback with code 100 opens the
                // same settings screen.
                if(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) ==  PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
                }
                else{
                    requestRequiredPermissions();
                }
            }
        });

        updateStepViews();

        // Skip leaves setup unconditionally and finishes this activity so back does not return
        // here.
        findViewById(R.id.tv_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StepActivitya.this, MainActvity.class));
                finish();
            }
        });
    }

    /**
     * There are three states. If the keyboard is not enabled, only the configure button is
     * animated. If it is enabled but not default, the follow view and enable icon are shown and
     * the zoom moves to the language button. If it is enabled and default, the done icon is shown
     * and a possible redirect follows.
     */
    public final void updateStepViews() {

        // Check that the keyboard is enabled and show the appropriate icon
        if (isKeyboardEnabled()) {
            followView.setVisibility(View.VISIBLE);
            unfollowView.setVisibility(View.GONE);
            enableKeyboardIcon.setVisibility(View.VISIBLE);

            // Check whether the keyboard is chosen as the default keyboard
            if (isKeyboardDefault()) {
                stepDoneIcon.setVisibility(View.VISIBLE);
                // The visibility test is true right after it is set, so this branch depends only
                // on launchSource. It clears launchSource to "", which makes the check below
                // false, so exactly one redirect happens. With any other launchSource value the
                // screen stays open.
                if (stepDoneIcon.getVisibility() == View.VISIBLE && SplashActivity.launchSource.equals("splash_act")) {
                    SplashActivity.launchSource = "";
                    startActivity(new Intent(StepActivitya.this, MainActvity.class));
                    onLeaveScreen();
                    finish();
                }

                if (SplashActivity.launchSource.equals("splash_act")) {
                    startActivity(new Intent(StepActivitya.this, MainActvity.class));
                    onLeaveScreen();
                    finish();
                }

            } else {
                // The language button gets the zoom and the configure button gets stop_anim, which
                // points the user to the remaining step.
                inputLangButton.startAnimation(zoomInAnimation);
                configureButton.startAnimation(stopAnimation);
            }
        } else {
            configureButton.startAnimation(zoomInAnimation);
        }
    }
}
