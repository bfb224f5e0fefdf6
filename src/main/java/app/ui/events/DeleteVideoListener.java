/*
 * On click, it deletes the file at the videos activity's selectedPath. It then finishes the
 * activity and starts it again from its own intent, and dismisses the dialog.
 */
package app.ui.events;

import android.view.View;

import com.ixbevel.downloadfacebook.activity.My_videos;

import java.io.File;

public class DeleteVideoListener implements View.OnClickListener {
    public final My_videos videosActivity;
    public final a.b.k.h dialog;

    public DeleteVideoListener(My_videos activity, a.b.k.h alertDialog) {
        this.videosActivity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        new File(videosActivity.selectedPath).delete();
        videosActivity.finish();

        videosActivity.startActivity(videosActivity.getIntent());
        dialog.dismiss();
    }
}
