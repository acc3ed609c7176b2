package app.emoji.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;

import app.common.util.media.file.share.FileSharer;

import java.io.File;

/**
 * Dismisses the dialog and then shares the stored file through FileSharer, using the activity as
 * context; all three values are fixed at construction.
 */
public class ShareFileClickListener implements View.OnClickListener {

    public final EmojiCreationActivitya activity;
    public final AlertDialog dialog;
    public final File file;

    public ShareFileClickListener(EmojiCreationActivitya activity, AlertDialog dialog, File file) {
        this.activity = activity;
        this.dialog = dialog;
        this.file = file;
    }

    @Override
    public void onClick(View view) {
        // The dialog is closed first, so it is already gone even if the share call that follows
        // fails.
        this.dialog.dismiss();
        FileSharer.share(this.activity, this.file);
    }
}
