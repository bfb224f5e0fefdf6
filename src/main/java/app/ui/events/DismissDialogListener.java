/*
 * On click, it only dismisses the dialog it was built with. The selected file and the videos
 * activity stay as they were.
 */
package app.ui.events;

import android.view.View;

import com.ixbevel.downloadfacebook.activity.My_videos;

public class DismissDialogListener implements View.OnClickListener {
    public final My_videos videosActivity;
    public final a.b.k.h dialog;

    public DismissDialogListener(My_videos activity, a.b.k.h alertDialog) {
        this.videosActivity = activity;
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
