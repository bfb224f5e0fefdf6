/*
 * Shares the selected video through the system chooser. It wraps the file at selectedPath in a
 * content URI for the authority made of the package name plus ".provider". That URI becomes the
 * stream of an ACTION_SEND intent with type video/mp4 and read permission. It then starts a
 * chooser titled "send" and dismisses the dialog.
 */
package app.ui.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixbevel.downloadfacebook.activity.My_videos;

import java.io.File;

public class ShareVideoListener implements View.OnClickListener {
    public final My_videos videosActivity;
    public final a.b.k.h dialog;

    public ShareVideoListener(My_videos activity, a.b.k.h alertDialog) {
        this.videosActivity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        My_videos activity = videosActivity;
        Uri videoUri = FileProvider.a(activity,activity.getPackageName() + ".provider").a(new File(activity.selectedPath));
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/mp4");
        shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
        // This grants the chosen app read access to the stream URI; without it the share fails
        // to open.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Wrapping the intent in createChooser shows the app picker on every share, not only the
        // first time.
        videosActivity.startActivity(Intent.createChooser(shareIntent, "send"));
        dialog.dismiss();

    }
}
