// Stand-in for AndroidX core's ContextCompat (obfuscated name a.i.e.a_2): the framework's permission check.
package a.i.e;

import android.content.Context;
import android.os.Process;

public class a_2 {

    /**
     * No null check; ContextCompat throws IllegalArgumentException for a null permission.
     */
    public static int a(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
