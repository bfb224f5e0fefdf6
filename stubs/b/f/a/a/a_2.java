// Stand-in for the app-update checker's result listener (obfuscated name b.f.a.a.a_2): no update is ever found, so nothing is offered.
package b.f.a.a;

import android.util.Log;

public class a_2 {
    public final b_2 updater;

    public a_2(b_2 updater) {
        this.updater = updater;
    }

    /** The check ended without an update. */
    public void a() {
        Log.d("AppUpdater", "No update found");
    }
}
