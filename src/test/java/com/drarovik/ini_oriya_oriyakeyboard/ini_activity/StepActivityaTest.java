/*
 * Robolectric tests of the keyboard setup screen. The enable button asks for microphone and
 * storage permissions and then opens input method settings whatever the answer. The skip link
 * opens the home screen. A start from the splash moves on to the home screen only when this app's
 * keyboard is the default input method.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;


import com.oriya.voice.typing.keyboard.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StepActivityaTest {

    @Before
    public void notFromSplash() {
        // launchSource is static and keeps its value between tests, so each test starts as if it
        // was not launched from the splash.
        SplashActivity.launchSource = "";
    }

    @Test
    public void enableAsksForPermissionsThenOpensInputMethodSettings() {
        StepActivitya activity = Robolectric.buildActivity(StepActivitya.class).setup().get();
        activity.findViewById(R.id.configure_imes_setup_btn).performClick();
        // Both permissions are requested together, microphone first.
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric records the permission request as a started intent, which must be consumed
        // before the next check.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // Request code 100 with both permissions denied; the settings page opens anyway.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // With storage granted and the microphone still not granted, a second tap goes straight to
        // input method settings with no request queued before it.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.configure_imes_setup_btn).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void skipOpensMainScreen() {
        StepActivitya activity = Robolectric.buildActivity(StepActivitya.class).setup().get();
        activity.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActvity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The setup screen also finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fromSplashWithKeyboardDefaultGoesOnToMainScreen() {
        Context context = RuntimeEnvironment.getApplication();
        String ime = "com.drarovik.ini_oriya_oriyakeyboard/.OriyaInputMethod";
        // This app's keyboard is enabled, while another keyboard is the default.
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                List.of(new InputMethodInfo("com.drarovik.ini_oriya_oriyakeyboard", "com.drarovik.ini_oriya_oriyakeyboard.OriyaInputMethod", "Oriya", null)));
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, "com.android.inputmethod.latin/.LatinIME");
        // Starts as if launched from the splash.
        SplashActivity.launchSource = "splash_act";

        StepActivitya enabled = Robolectric.buildActivity(StepActivitya.class).setup().get();
        // Enabled but not the default: the follow-up view shows, the done icon stays hidden and
        // nothing starts.
        assertEquals(View.VISIBLE, enabled.followView.getVisibility());
        assertEquals(View.GONE, enabled.stepDoneIcon.getVisibility());
        assertNull(shadowOf(enabled).getNextStartedActivity());

        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        StepActivitya chosen = Robolectric.buildActivity(StepActivitya.class).setup().get();
        // Once it is the default, the step shows as done and the home screen starts on creation.
        assertEquals(View.VISIBLE, chosen.stepDoneIcon.getVisibility());
        assertEquals(MainActvity.class.getName(), shadowOf(chosen).getNextStartedActivity().getComponent().getClassName());
        // Losing focus afterwards must not start a second activity.
        chosen.onWindowFocusChanged(false);
        assertNull(shadowOf(chosen).getNextStartedActivity());
        assertTrue(chosen.isFinishing());
    }
}
