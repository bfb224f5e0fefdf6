/*
 * Click handler for a dialog button that dismisses the dialog it belongs to; the activity
 * reference it stores is never read here.
 */
package com.ixbevel.downloadfacebook.activity;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public final DownloadActivity activity;

    public DismissDialogListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
