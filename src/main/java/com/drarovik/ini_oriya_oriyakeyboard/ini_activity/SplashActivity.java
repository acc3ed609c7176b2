/*
 * Launcher entry that records its launch source in a static field, opens StepActivitya and
 * finishes at once, so it leaves no screen behind.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import android.os.Bundle;

import app.keyboard.base.BaseAdActivity;

public class SplashActivity extends BaseAdActivity {

    public static String launchSource = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchSource = "splash_act";
        openActivity(StepActivitya.class);
        finish();
    }
}
