// Stand-in for the app-update checker's AppUpdater (obfuscated name b.f.a.a.b_2): holds what Splashscreen sets.
package b.f.a.a;

import android.content.Context;

public class b_2 {
    public final Context a;
    /** How an update would be shown. */
    public b.f.a.a.l.b_2 c;
    /** Where updates come from. */
    public b.f.a.a.l.d_2 d;
    public boolean g_3;
    public boolean t;
    /** The running check. */
    public i n;

    public b_2(Context context) {
        a = context;
    }
}
