/*
 * Checks that the keyboard test screen sets the shared title to "Test My Keyboard", and that Back
 * starts the home screen and finishes the test screen.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.keyboard.base.BaseAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestActivityaTest {

    @Test
    public void titledTestMyKeyboardAndBackReturnsToMainScreen() {
        TestActivitya activity = Robolectric.buildActivity(TestActivitya.class).setup().get();
        assertEquals("Test My Keyboard", BaseAdActivity.titleText.getText().toString());

        // Back starts MainActvity explicitly as well as finishing.
        activity.onBackPressed();
        assertEquals(MainActvity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
