// Stand-in for Google Mobile Ads' banner view AdView: a request reaches no server, so the banner stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import b.g.b.a.a.d_2;
import b.g.b.a.a.e_2;

/**
 * Loading ignores the request, unlike AdView, which fetches a banner.
 */
public class AdView extends FrameLayout {
    public String adUnitId;
    public e_2 adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(e_2 adSize) {
        this.adSize = adSize;
    }

    /** Loads a banner for the request. */
    public void a(d_2 request) {
    }
}
