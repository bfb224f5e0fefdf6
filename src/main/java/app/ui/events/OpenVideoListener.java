/*
 * Opens the videos activity's selectedFile in an outside app. It gets a content URI from
 * FileProvider using the authority made of the package name plus ".provider". It then sends an
 * ACTION_VIEW intent with that URI and read permission, and dismisses the dialog.
 */
package app.ui.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.ixbevel.downloadfacebook.activity.My_videos;

public class OpenVideoListener implements View.OnClickListener {
    public final My_videos videosActivity;
    public final a.b.k.h dialog;

    public OpenVideoListener(My_videos activity, a.b.k.h alertDialog) {
        this.videosActivity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri videoUri = FileProvider.a(videosActivity,videosActivity.getPackageName() + ".provider").a(videosActivity.selectedFile);
        intent.setDataAndType(videoUri, "video/*");
        // Without this flag the viewer cannot read the URI.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        videosActivity.startActivity(intent);
        dialog.dismiss();
    }
}
