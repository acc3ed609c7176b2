/*
 * Click handler that hands each click, with its view, to the creation activity's onAddTextSticker;
 * the activity reference fixed at construction is its only state.
 */
package app.emoji.listeners;

import android.view.View;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

public class AddTextStickerListener implements View.OnClickListener {

    public final EmojiCreationActivitya activity;

    public AddTextStickerListener(EmojiCreationActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onAddTextSticker(view);
    }
}
