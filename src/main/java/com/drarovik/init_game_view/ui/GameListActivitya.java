/*
 * Game list screen: it inflates its layout, sets up the shared header, titles it "Games" through
 * the static title view and loads a banner into the adView container.
 */
package com.drarovik.init_game_view.ui;

import android.os.Bundle;

import app.keyboard.base.BaseAdActivity;

import com.oriya.voice.typing.keyboard.R;

public class GameListActivitya extends BaseAdActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_list);

        initHeader();

        BaseAdActivity.titleText.setText("Games");

        loadBannerAd(findViewById(R.id.adView));
    }
}
