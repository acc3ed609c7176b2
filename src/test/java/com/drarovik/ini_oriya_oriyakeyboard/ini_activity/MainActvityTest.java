/*
 * Robolectric tests of the home screen: each entry must start the expected activity. The games
 * entry must show a toast and start nothing while offline, but open the game list once a connected
 * Wi-Fi network is set.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;
import com.drarovik.init_game_view.ui.GameListActivitya;
import com.oriya.voice.typing.keyboard.R;

import app.keyboard.base.BaseAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActvityTest {

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * taps in order.
     */
    private String openedBy(MainActvity activity, int entry) {
        activity.findViewById(entry).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActvity activity = Robolectric.buildActivity(MainActvity.class).setup().get();
        assertEquals(ThemeskeyboardActivitya.class.getName(), openedBy(activity, R.id.themes));
        assertEquals(TestActivitya.class.getName(), openedBy(activity, R.id.test_keyboard));
        assertEquals(EmojiCreationActivitya.class.getName(), openedBy(activity, R.id.emoji_maker));
    }

    @Test
    public void gamesOpenOnlyOnline() {
        MainActvity activity = Robolectric.buildActivity(MainActvity.class).setup().get();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE));
        // A null active network is what isNetworkAvailable treats as offline.
        network.setActiveNetworkInfo(null);
        activity.findViewById(R.id.games).performClick();
        assertEquals("Internet Problem...", ShadowToast.getTextOfLatestToast());
        // The offline tap queued no intent at all.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A connected Wi-Fi network makes the same tap go through.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals(GameListActivitya.class.getName(), openedBy(activity, R.id.games));

        // Building the game list screen rewrites the shared static title, which is then read back.
        Robolectric.buildActivity(GameListActivitya.class).setup();
        assertEquals("Games", BaseAdActivity.titleText.getText().toString());
    }
}
