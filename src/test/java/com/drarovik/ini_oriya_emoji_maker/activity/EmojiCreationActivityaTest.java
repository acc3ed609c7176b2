/*
 * Robolectric tests that drive the emoji screen by clicking its buttons. They check the canvas
 * children, the saved PNG, the share intents wrapped in a chooser and the path taken without
 * permission. Each test gets a freshly created and resumed activity, since JUnit builds a new test
 * instance per method.
 */
package com.drarovik.ini_oriya_emoji_maker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.oriya.voice.typing.keyboard.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmojiCreationActivityaTest {

    private final EmojiCreationActivitya activity = Robolectric.buildActivity(EmojiCreationActivitya.class).setup().get();
    private final FrameLayout canvas = activity.findViewById(R.id.canvas);

    private void addSticker(String text) {
        activity.findViewById(R.id.add_text).performClick();
        // Each open builds a new dialog, so the latest dialog is the one just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.sticker_text)).setText(text);
        dialog.findViewById(R.id.add).performClick();
        // The dialog closes after add even when the text is empty.
        assertFalse(dialog.isShowing());
    }

    private Intent sharedImage(Intent chooser) {
        // The chooser wraps the real send intent as EXTRA_INTENT; this unwraps it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void randomShowsAnEmojiAndCloseEndsScreen() {
        TextView emoji = activity.findViewById(R.id.emoji);
        // Cleared first, so the later check proves the random button set a value from the array.
        emoji.setText("");
        activity.findViewById(R.id.random).performClick();
        assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.emojis)).contains(emoji.getText().toString()));

        activity.findViewById(R.id.close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void textStickersAreAddedAndDeletedKeepingTheEmoji() {
        addSticker("Namaskar");
        addSticker("Odia");
        addSticker("");
        // The emoji plus two stickers; the empty one added nothing.
        assertEquals(3, canvas.getChildCount());
        // Stickers are appended, so the last one added is at index 2.
        assertEquals("Odia", ((TextView) canvas.getChildAt(2)).getText().toString());

        activity.findViewById(R.id.delete_all).performClick();
        assertEquals(1, canvas.getChildCount());
        // The emoji view itself stays at index 0, not just any single child.
        assertSame(activity.findViewById(R.id.emoji), canvas.getChildAt(0));
    }

    @Test
    public void saveWritesPngOfTheCanvasAndSharesIt() {
        // Granted first; the last test covers a save without this grant.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.save).performClick();
        File[] saved = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        // One save writes exactly one file in the app's Pictures folder.
        assertEquals(1, saved.length);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(canvas.getWidth(), picture.getWidth());
        assertEquals(canvas.getHeight(), picture.getHeight());

        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        // Sharing from the saved dialog reuses that file and starts a chooser.
        Intent send = sharedImage(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        // A content scheme shows the file went out through FileProvider and not as a file path.
        assertEquals("content", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        // The screen's own share button also leads to a chooser around a send intent.
        activity.findViewById(R.id.share).performClick();
        assertEquals(Intent.ACTION_SEND, sharedImage(shadowOf(activity).getNextStartedActivity()).getAction());
    }

    @Test
    public void withoutStoragePermissionSaveAndShareOpenAppSettings() {
        activity.findViewById(R.id.save).performClick();
        // Without the grant, the save is expected to show the permission message and then open
        // this app's details page in system settings.
        assertEquals(activity.getString(R.string.permision_msg), ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.oriya.voice.typing.keyboard", settings.getDataString());
    }
}
