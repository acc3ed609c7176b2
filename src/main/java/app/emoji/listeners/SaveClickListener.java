/*
 * Lets the save action run only while WRITE_EXTERNAL_STORAGE is granted; otherwise it shows the
 * permission toast and opens this app's system details screen. It never requests the permission
 * itself, so the user has to grant it there and tap save again.
 */
package app.emoji.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.drarovik.ini_oriya_emoji_maker.activity.EmojiCreationActivitya;
import com.oriya.voice.typing.keyboard.R;

public class SaveClickListener implements View.OnClickListener {

    public final EmojiCreationActivitya activity;

    public SaveClickListener(EmojiCreationActivitya activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            activity.onSaveClickEvent(view);
        } else {
            // Without storage permission, send the user to the app's settings page
            Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.permision_msg), Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from the
            // application context rather than from an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            // The package URI tells the settings screen which app's details to show.
            intent.setData(Uri.fromParts("package", activity.getApplication().getPackageName(), null));
            activity.getApplicationContext().startActivity(intent);
        }
    }
}
