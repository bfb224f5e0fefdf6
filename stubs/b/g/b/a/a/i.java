// Stand-in for Google Mobile Ads' InterstitialAd (obfuscated name b.g.b.a.a.i): a request reaches no server, so it is never ready.
package b.g.b.a.a;

import android.content.Context;

public class i {
    public final Context context;

    public i(Context context) {
        this.context = context;
    }

    /** Loads an ad for the request. */
    public void a(d_2 request) {
    }

    /** Whether an ad is loaded and ready to show. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad. */
    public void b() {
    }
}
