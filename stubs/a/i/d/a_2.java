// Stand-in for AndroidX core's ActivityCompat (obfuscated name a.i.d.a_2): the framework's permission request.
package a.i.d;

import android.app.Activity;

public class a_2 {

    /**
     * No API-level branch, unlike ActivityCompat, which also answers requests before Android 6.
     */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
