// Stand-in for Google Mobile Ads' MobileAds set-up (obfuscated name b.g.b.a.f.a.we2): starts nothing, reaches no server.
package b.g.b.a.f.a;

import android.content.Context;

public class we2 {
    public static final we2 instance = new we2();

    public static we2 b() {
        return instance;
    }

    /** Initialises ads for the app id; settings may be null. */
    public void a(Context context, String appId, Object settings) {
    }
}
