/*
 * Click handler that forwards each click to the creation activity's onAddTextStickerEvent, passing
 * the clicked view through unchanged; it keeps no state besides that activity.
 */
package app.emoji.listeners;

import android.view.View;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

public class AddTextStickerEventListener implements View.OnClickListener {

    public final EmojiCreationActivitya activity;

    public AddTextStickerEventListener(EmojiCreationActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddTextStickerEvent(view);
    }
}
