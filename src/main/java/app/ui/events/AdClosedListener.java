/*
 * Keeps the download activity for an ad callback. Its a(int) override ignores the value it is
 * given.
 */
package app.ui.events;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class AdClosedListener extends b.g.b.a.a.b_2 {
    public final DownloadActivity activity;

    public AdClosedListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int i) {
    }
}
