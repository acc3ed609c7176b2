/*
 * Home screen. Three entries open the themes, keyboard test and emoji maker screens through
 * openActivity. The games entry goes through GameListClickListener, which receives a
 * MainActivityRef whose callback holds this activity. The tests show that the games entry opens
 * the game list only while a network is active.
 */
package com.drarovik.ini_oriya_oriyakeyboard.ini_activity;

import android.os.Bundle;
import android.view.View;

import app.game.listeners.GameListClickListener;
import app.game.listeners.MainActivityRef;
import app.keyboard.base.BaseAdActivity;
import app.view.ids.callbacks.ActivityCallback;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;
import com.oriya.voice.typing.keyboard.R;

public class MainActvity extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.themes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(ThemeskeyboardActivitya.class);
            }
        });
        findViewById(R.id.test_keyboard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(TestActivitya.class);
            }
        });
        findViewById(R.id.emoji_maker).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(EmojiCreationActivitya.class);
            }
        });

        // The holder is filled before the listener is built, so the listener never sees an empty
        // callback.
        MainActivityRef ref = new MainActivityRef();
        ref.callback = new GameClickCallback(this);
        findViewById(R.id.games).setOnClickListener(new GameListClickListener(ref, 0));
    }

    public void onGameListLaunched() {
        onLeaveScreen();
    }

    public static class GameClickCallback implements ActivityCallback {
        /**
         * Strong reference to the screen, kept for as long as the callback lives.
         */
        public final MainActvity mainActivity;

        public GameClickCallback(MainActvity mainActivity) {
            this.mainActivity = mainActivity;
        }
    }
}
