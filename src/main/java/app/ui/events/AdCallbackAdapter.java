/*
 * Binds an ad callback to the download activity. Its a() override does nothing when called.
 */
package app.ui.events;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;

public class AdCallbackAdapter extends b.g.b.a.a.o.a_2 {
    public final DownloadActivity activity;

    public AdCallbackAdapter(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
