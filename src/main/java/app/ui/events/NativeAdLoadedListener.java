/*
 * Shows a newly loaded native ad in the activity's bannerContainer, using the nativad_download
 * layout. Any ad the activity already holds is destroyed first, and a RemoteException is logged,
 * not thrown. The new ad is then stored on the activity and filled into the inflated view, and
 * that view replaces whatever the container held.
 */
package app.ui.events;

import android.os.RemoteException;
import android.view.ViewGroup;

import b.g.b.a.f.a.p3;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;
import com.ixbevel.downloadfacebook.video.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdLoadedListener implements b.g.b.a.a.r.j.a_2 {
    public final DownloadActivity activity;

    public NativeAdLoadedListener(DownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b.g.b.a.a.r.j loadedAd) {
        if (activity.nativeAd != null) {
            // 销毁之前的原生广告
            p3 previousAd = (p3) activity.nativeAd;
            try {
                previousAd.a.destroy();
            } catch (RemoteException e) {
                b.g.b.a.c.q.e_2.c("", e);
            }
        }
        activity.nativeAd = loadedAd;
        final UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.nativad_download, (ViewGroup) null);
        DownloadActivity.populateNativeAdView(activity,loadedAd, adView);
        // Clearing the container first leaves exactly one ad view in it after each load.
        activity.bannerContainer.removeAllViews();
        activity.bannerContainer.addView(adView);
    }
}
