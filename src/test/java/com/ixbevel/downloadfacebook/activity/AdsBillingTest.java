/*
 * Checks how the ads on DownloadActivity, My_videos and Exit_Activity follow the static
 * BaseActivity.adsRemoved and the stored purchase. openDownloadScreen grants both storage
 * permissions, adds the fb extra, builds the screen and idles the main looper so posted work
 * finishes before the asserts.
 */
package com.ixbevel.downloadfacebook.activity;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import app.ui.events.BaseActivity;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.ixbevel.downloadfacebook.video.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

    /**
     * Runs before and after each test, since the static flag could otherwise carry a purchase from
     * one test into the next.
     */
    @Before
    @After
    public void resetAdsRemoved() {
        BaseActivity.adsRemoved = false;
    }

    @Test
    public void nativeAdIsBoundAndBannersStayEmpty() {
        DownloadActivity activity = openDownloadScreen();
        FrameLayout container = activity.findViewById(R.id.banner_container222);
        assertEquals(1, container.getChildCount());
        UnifiedNativeAdView adView = (UnifiedNativeAdView) container.getChildAt(0);
        assertSame(activity.nativeAd, adView.nativeAd);
        // Of the bound native ad's optional parts only the icon is GONE; the others keep their
        // space as INVISIBLE.
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_body).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, adView.findViewById(R.id.ad_app_icon).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_stars).getVisibility());
        assertEquals(View.INVISIBLE, adView.findViewById(R.id.ad_advertiser).getVisibility());

        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // adaptivabanner is the container initViews fills; with adsRemoved false it is shown and
        // holds an AdView as its first child.
        FrameLayout banner = exit.findViewById(R.id.adaptivabanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(0, ((AdView) banner.getChildAt(0)).getChildCount());
    }

    @Test
    public void purchasedProductRemovesAds() {
        Application app = RuntimeEnvironment.getApplication();
        // The test's own call marks the product purchased in the billing cache.
        app.getSharedPreferences("iabv3.purchases", 0).edit()
                .putString(app.getString(R.string.product_id), "{}").commit();

        // Built only after the preference is written, because adsRemoved is set in
        // BaseActivity.onCreate.
        DownloadActivity activity = openDownloadScreen();
        assertTrue(BaseActivity.adsRemoved);
        assertEquals(View.GONE, activity.findViewById(R.id.banner_container222).getVisibility());
        assertNull(activity.nativeAd);
        // The flag is static, so My_videos and Exit_Activity, built afterwards, hide their banners
        // too.
        My_videos videos = Robolectric.buildActivity(My_videos.class).setup().get();
        assertEquals(View.GONE, videos.findViewById(R.id.adaptivabanner).getVisibility());
        Exit_Activity exit = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertEquals(View.GONE, exit.findViewById(R.id.adaptivabanner).getVisibility());

        // The tap is handled at once: the asserts run with no looper idle.
        View noAds = activity.findViewById(R.id.noads);
        noAds.performClick();
        assertEquals(View.INVISIBLE, noAds.getVisibility());
        assertEquals(app.getString(R.string.ad_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAdsTapUnpaidBuysNothing() {
        DownloadActivity activity = openDownloadScreen();
        View noAds = activity.findViewById(R.id.noads);
        noAds.performClick();
        // The idle lets any work the tap posted run before checking that none of it started a
        // screen, changed the purchase or showed a toast.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.billingProcessor.a(activity.getString(R.string.product_id)));
        assertFalse(BaseActivity.adsRemoved);
        assertEquals(View.VISIBLE, noAds.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static DownloadActivity openDownloadScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadActivity.class)
                .putExtra("fb", "Facebook");
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
