/*
 * Checks the copied link on the UI thread. It starts a new FetchVideoTask only when linkType is
 * "Facebook" and the activity's pageUrl contains "facebook.com"; in any other case it shows a
 * warning toast. If posting to the UI thread throws, it prints the stack trace and posts a second
 * runnable that closes the progress dialog and shows a retry toast.
 */
package app.ui.events;

import android.widget.Toast;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class LinkValidator implements Runnable {
    public final String linkType;
    public final DownloadActivity activity;

    public LinkValidator(DownloadActivity activity, String linkType) {
        this.activity = activity;
        this.linkType = linkType;
    }

    @Override
    public void run() {
        // The try only covers posting the runnable. An exception inside the posted code is thrown
        // later on the UI thread, and this catch does not see it.
        try {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (linkType.equals("Facebook") && activity.pageUrl.contains("facebook.com")) {
                        activity.new FetchVideoTask().execute();
                    } else {
                        Toast.makeText(activity, "Incorrect copied link. Please check it.", Toast.LENGTH_SHORT).show();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.dismissProgressDialog();
                    Toast.makeText(activity, "Something went wrong, Try again!", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }
}
