/*
 * Robolectric tests of the theme picker. A free cell saves its position as the "theme" preference.
 * A locked cell opens an unlock dialog and unlocks only after a rewarded video completes. An
 * offline unlock shows a toast and changes nothing, and the rate-us item opens a store page for
 * this package.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.oriya.voice.typing.keyboard.R;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ThemeskeyboardActivityaTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same default preferences the adapter reads, so tests check the saved keys directly.
     */
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

    private ThemeskeyboardActivitya open(boolean online) {
        if (!online) {
            // Robolectric's default active network is connected
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        // Network state is set before building, so the screen sees it from creation.
        return Robolectric.buildActivity(ThemeskeyboardActivitya.class).setup().get();
    }

    private View cell(ThemeskeyboardActivitya activity, int position) {
        RecyclerView list = activity.findViewById(R.id.simpleListView);
        // Scrolling and idling the main looper lets the RecyclerView lay out and bind the cell;
        // without the idle the holder may not exist yet.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tapOnFreeThemeSavesIt() {
        ThemeskeyboardActivitya activity = open(true);
        // Position 3 is below 14, so it is never locked.
        cell(activity, 3).performClick();
        assertEquals(3, preferences.getInt("theme", -1));
    }

    @Test
    public void lockedThemeUnlocksWhenRewardedVideoCompletes() {
        ThemeskeyboardActivitya activity = open(true);
        View locked = cell(activity, 14);
        // Position 14 reads "lock1", which is unset.
        assertEquals(View.VISIBLE, locked.findViewById(R.id.theme_lock).getVisibility());
        locked.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tap on a locked cell saves no theme; -1 means the key is absent.
        assertEquals(-1, preferences.getInt("theme", -1));

        dialog.findViewById(R.id.tv_ok).performClick();
        // No real ad plays here, so the completion callback is invoked directly on the activity's
        // listener.
        activity.rewardedVideoListener.onRewardedVideoCompleted(Set.of("MOPUB_REWORDED_ID"), null);
        // Completion dismisses the dialog and stores 1 under "lock1".
        assertFalse(dialog.isShowing());
        assertEquals(1, preferences.getInt("lock1", 0));
        // Fetching the cell again rebinds it, which rereads the preference and hides the lock.
        View unlocked = cell(activity, 14);
        assertEquals(View.GONE, unlocked.findViewById(R.id.theme_lock).getVisibility());
        assertEquals(View.VISIBLE, unlocked.findViewById(R.id.theme_label).getVisibility());
        // Position 15 reads "lock2", still unset, so it stays locked.
        assertEquals(View.VISIBLE, cell(activity, 15).findViewById(R.id.theme_lock).getVisibility());

        unlocked.performClick();
        // Once unlocked, a tap saves the theme like a free one.
        assertEquals(14, preferences.getInt("theme", -1));
    }

    @Test
    public void unlockOfflineSaysNetworkNotFound() {
        ThemeskeyboardActivitya activity = open(false);
        // Position 16 maps to "lock3".
        cell(activity, 16).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        assertEquals("Network not found", ShadowToast.getTextOfLatestToast());
        // The offline attempt leaves "lock3" at its default.
        assertEquals(0, preferences.getInt("lock3", 0));
    }

    @Test
    public void rateUsOpensStorePage() {
        ThemeskeyboardActivitya activity = open(true);
        // Idling lets the toolbar menu be inflated before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MenuItem rateUs = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.rateus);
        assertEquals("Rate us", rateUs.getTitle().toString());
        activity.onOptionsItemSelected(rateUs);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Only the end of the store address is checked: an id query naming this package.
        assertTrue(intent.getDataString().endsWith("?id=com.oriya.voice.typing.keyboard"));
    }
}
