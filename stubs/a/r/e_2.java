// Stand-in for Room's RoomDatabase (obfuscated name a.r.e_2): an open helper on the framework's SQLite and its transaction end.
package a.r;

import android.os.Looper;

public abstract class e_2 {
    public final a.t.a.e.c_2 c;
    public final d_2 d = new d_2();

    public e_2(a.t.a.e.c_2 openHelper) {
        this.c = openHelper;
    }

    // Assert not on the main thread.
    public void a() {
        // Always checks; Room skips this check when main-thread queries are allowed.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    // End the transaction.
    public void b() {
        ((a.t.a.e.b_2) c.a()).b.endTransaction();
    }
}
