/*
 * Opens the game list screen on click, reaching the main activity through the owner's callback,
 * which is read anew on every click. With no callback the click does nothing; otherwise that
 * callback's mainActivity either starts GameListActivitya and then has onGameListLaunched called,
 * or shows a short toast when it reports no network.
 */
package app.game.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.view.ids.callbacks.ActivityCallback;
import com.drarovik.ini_oriya_oriyakeyboard.ini_activity.MainActvity;
import com.drarovik.init_game_view.ui.GameListActivitya;

public final class GameListClickListener implements View.OnClickListener {
    public final MainActivityRef owner;
    public final int position;

    public GameListClickListener(MainActivityRef owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ActivityCallback callback = owner.callback;
        if (callback != null) {
            // This cast requires the owner's callback to be a MainActvity.GameClickCallback; any
            // other ActivityCallback makes it throw ClassCastException.
            MainActvity.GameClickCallback gameClickCallback = (MainActvity.GameClickCallback) callback;
            // Opens the game list only when a network connection is available
            if (gameClickCallback.mainActivity.isNetworkAvailable()) {
                Intent intent = new Intent(gameClickCallback.mainActivity, GameListActivitya.class);
                gameClickCallback.mainActivity.startActivity(intent);
                gameClickCallback.mainActivity.onGameListLaunched();
            } else {
                Toast.makeText(gameClickCallback.mainActivity, "Internet Problem...", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
