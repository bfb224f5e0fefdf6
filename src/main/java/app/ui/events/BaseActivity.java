/*
 * Base activity for the app's screens: onCreate creates billingProcessor and sets the static
 * adsRemoved from billingProcessor.a for the product id, and the callback given to c_2 sets it to
 * true later. Subclasses call initViews once their layout holds an adaptivabanner container, and
 * call createInterstitialAd or loadInterstitial for an interstitial.
 */
package app.ui.events;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import b.b.a.a.a.c_2;
import b.b.a.a.a.g;
import b.g.b.a.a.d_2;
import b.g.b.a.a.e_2;
import b.g.b.a.a.i;

import com.ixbevel.downloadfacebook.video.R;
import com.google.android.gms.ads.AdView;

/**
 * Base of the app's screens: the no-ads purchase, the banner and the interstitial.
 */
public class BaseActivity extends Activity {
    /** Set when the no-ads product is purchased; every screen then leaves its ads out. */
    public static boolean adsRemoved;

    public FrameLayout adContainer;
    public AdView adView;
    public c_2 billingProcessor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        billingProcessor = new c_2(this, new c_2.d_2() {
            @Override
            public void a(String productId, g details) {
                adsRemoved = true;
            }
        });
        // adsRemoved is static, so the value set here is seen by every later screen;
        // AdsBillingTest resets it around each test.
        adsRemoved = billingProcessor.a(getString(R.string.product_id));
    }

    /** Fills the layout's adaptivabanner container with a banner, or hides it when ads are removed. */
    public void initViews() {
        // Needs the layout set first; when it has no adaptivabanner view, adContainer is null and
        // the next line throws.
        adContainer = (FrameLayout) findViewById(R.id.adaptivabanner);
        if (!adsRemoved) {
            adContainer.setVisibility(View.VISIBLE);
            adView = new AdView(this);
            adView.setAdUnitId(getResources().getString(R.string.bannerid));
            // Earlier children are cleared, so repeated calls leave exactly one AdView.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            // Before layout the container's width is 0, so the screen width is used.
            DisplayMetrics outMetrics = getResources().getDisplayMetrics();
            float adWidthPixels = adContainer.getWidth();
            if (adWidthPixels == 0) {
                adWidthPixels = outMetrics.widthPixels;
            }
            // Width in pixels divided by density gives dp: 1080 px at density 3.0 is 360 dp.
            adView.setAdSize(e_2.a(this, (int) (adWidthPixels / outMetrics.density)));
            adView.a(new d_2.a_2().a());
        } else {
            adContainer.setVisibility(View.GONE);
        }
    }

    /** An interstitial with its load requested (none while ads are removed). */
    public i createInterstitialAd() {
        i interstitial = new i(this);
        if (!adsRemoved) {
            interstitial.a(new d_2.a_2().a());
        }
        return interstitial;
    }

    /**
     * Same as createInterstitialAd; each call makes a new object.
     */
    public i loadInterstitial() {
        return createInterstitialAd();
    }
}
