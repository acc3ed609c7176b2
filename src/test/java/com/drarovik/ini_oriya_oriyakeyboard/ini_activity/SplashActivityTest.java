/*
 * Checks that the launcher intent resolves to SplashActivity, and that starting it records
 * "splash_act", starts StepActivitya and finishes.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launcherStartsSplashWhichOpensKeyboardSetup() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The package manager resolves the launch intent from the manifest's launcher entry.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        assertEquals("splash_act", SplashActivity.launchSource);
        assertEquals(StepActivitya.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing right away keeps the splash out of the back stack.
        assertTrue(activity.isFinishing());
    }
}
