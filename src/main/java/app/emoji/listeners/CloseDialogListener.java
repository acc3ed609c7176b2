/*
 * Closes the AlertDialog supplied at construction whenever the view this handler is set on is
 * clicked.
 */
package app.emoji.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

public class CloseDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public CloseDialogListener(EmojiCreationActivitya activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is not read, so the effect is the same whichever view carries this
        // handler.
        this.dialog.dismiss();
    }
}
