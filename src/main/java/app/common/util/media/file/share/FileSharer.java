/*
 * Shares a PNG through the system chooser: FileProvider maps the file to a content URI under the
 * authority made of the package name plus ".provider", and the send intent carries that URI as its
 * stream.
 */
package app.common.util.media.file.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class FileSharer {

    /*
     * Offers the PNG file to the apps that take a shared image
     */
    public static void share(Activity activity, File file) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets whichever app the user picks read the content URI; without this flag the receiver
        // could not open the file.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
