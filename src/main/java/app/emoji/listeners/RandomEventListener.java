/*
 * Click handler that forwards every click, with its view, to the creation activity's
 * onRandomEvent; apart from that final activity reference it holds nothing.
 */
package app.emoji.listeners;

import android.view.View;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

public class RandomEventListener implements View.OnClickListener {
    public final EmojiCreationActivitya activity;

    public RandomEventListener(EmojiCreationActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onRandomEvent(view);
    }
}
