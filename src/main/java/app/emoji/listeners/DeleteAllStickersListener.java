/*
 * Click handler that passes each click, with its view, to the creation activity's
 * onDeleteAllStickerEvent; the activity reference stored at construction is its only state.
 */
package app.emoji.listeners;

import android.view.View;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

public class DeleteAllStickersListener implements View.OnClickListener {
    public final EmojiCreationActivitya activity;

    public DeleteAllStickersListener(EmojiCreationActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onDeleteAllStickerEvent(view);
    }
}
