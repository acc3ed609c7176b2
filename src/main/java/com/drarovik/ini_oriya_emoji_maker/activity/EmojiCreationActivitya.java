/*
 * Screen for composing an emoji picture on a FrameLayout canvas, whose first child is the emoji
 * text view, with text stickers stacked on top. Buttons are wired to listener objects built with
 * this activity. The public handlers change the canvas, open the sticker dialog or write the
 * canvas to a PNG. saveImage renders whatever the canvas shows at that moment, so save and share
 * both capture the current stickers, and each call writes a new file.
 */
package com.drarovik.ini_oriya_emoji_maker.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.common.util.media.file.share.FileSharer;
import app.emoji.listeners.AddTextStickerEventListener;
import app.emoji.listeners.AddTextStickerListener;
import app.emoji.listeners.CloseClickListener;
import app.emoji.listeners.CloseDialogListener;
import app.emoji.listeners.DeleteAllStickersListener;
import app.emoji.listeners.DismissDialogListener;
import app.emoji.listeners.RandomEventListener;
import app.emoji.listeners.SaveClickListener;
import app.emoji.listeners.ShareClickListener;
import app.emoji.listeners.ShareFileClickListener;

import com.oriya.voice.typing.keyboard.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/*
 *  Descr : This Activity Used for making an emoji picture with text stickers, to save or share
 */
public class EmojiCreationActivitya extends AppCompatActivity {

    public FrameLayout emojiCanvas;
    public TextView emojiView;
    public String[] emojis;
    public AlertDialog textDialog;
    public EditText stickerText;
    public final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoji);

        emojis = getResources().getStringArray(R.array.emojis);
        emojiCanvas = findViewById(R.id.canvas);
        emojiView = findViewById(R.id.emoji);

        findViewById(R.id.close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.random).setOnClickListener(new RandomEventListener(this));
        findViewById(R.id.add_text).setOnClickListener(new AddTextStickerEventListener(this));
        findViewById(R.id.delete_all).setOnClickListener(new DeleteAllStickersListener(this));
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.share).setOnClickListener(new ShareClickListener(this));
    }

    public void onCloseEvent(View view) {
        finish();
    }

    public void onRandomEvent(View view) {
        // The emojis array must hold at least one entry, because nextInt(0) throws; the index runs
        // from 0 to length minus 1.
        emojiView.setText(emojis[random.nextInt(emojis.length)]);
    }

    public void onAddTextStickerEvent(View view) {
        View content = getLayoutInflater().inflate(R.layout.dialog_text_sticker, null);
        // stickerText and textDialog are replaced on every open, so onAddTextSticker always works
        // on the most recently opened dialog.
        stickerText = content.findViewById(R.id.sticker_text);
        textDialog = new AlertDialog.Builder(this).setView(content).create();
        content.findViewById(R.id.add).setOnClickListener(new AddTextStickerListener(this));
        content.findViewById(R.id.cancel).setOnClickListener(new DismissDialogListener(this, textDialog));
        textDialog.show();
    }

    public void onAddTextSticker(View view) {
        String text = stickerText.getText().toString();
        // Empty input adds nothing, yet the dialog still closes below.
        if (!text.isEmpty()) {
            TextView sticker = new TextView(this);
            sticker.setText(text);
            // Size is in scaled pixels; the sticker is added with default frame layout params, so
            // it sits at the top-left corner over earlier stickers.
            sticker.setTextSize(32);
            emojiCanvas.addView(sticker);
        }
        textDialog.dismiss();
    }

    /*
     * Stickers stand on top of the emoji, the canvas' first child
     */
    public void onDeleteAllStickerEvent(View view) {
        // With the emoji and two stickers there are 3 children, so 2 views are removed from index
        // 1; with only the emoji the count is 0 and nothing is removed.
        emojiCanvas.removeViews(1, emojiCanvas.getChildCount() - 1);
    }

    public void onSaveClickEvent(View view) {
        File file = saveImage();
        // A null file means saving failed and a toast already told the user, so no dialog is
        // shown.
        if (file == null) {
            return;
        }
        View content = getLayoutInflater().inflate(R.layout.dialog_saved, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        // The dialog's share button gets the file just written, so sharing from it does not write
        // another.
        content.findViewById(R.id.share).setOnClickListener(new ShareFileClickListener(this, dialog, file));
        content.findViewById(R.id.close).setOnClickListener(new CloseDialogListener(this, dialog));
        dialog.show();
    }

    public void onShareClickEvent(View view) {
        // Writes a fresh PNG on every tap before sharing it.
        File file = saveImage();
        if (file != null) {
            FileSharer.share(this, file);
        }
    }

    /*
     * Draws the canvas into a PNG file in the app's Pictures folder
     */
    public File saveImage() {
        // The bitmap takes the canvas' current size; a canvas not yet laid out has zero size, and
        // createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(emojiCanvas.getWidth(), emojiCanvas.getHeight(), Bitmap.Config.ARGB_8888);
        emojiCanvas.draw(new Canvas(bitmap));
        // The name holds the current time in milliseconds, so files from separate saves get
        // different names unless written in the same millisecond.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "emoji_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream on both the success and the failure path; callers
        // treat a null result as failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return null;
        }
    }
}
