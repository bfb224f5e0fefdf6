// Stand-in for Google Mobile Ads' logger (obfuscated name b.g.b.a.c.q.e_2): writes to the Android log.
package b.g.b.a.c.q;

import android.util.Log;

public class e_2 {
    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void d(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
