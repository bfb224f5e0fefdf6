// Stand-in for Room's InvalidationTracker: nothing observes tables here, so syncing triggers does nothing.
package a.r;

public class d_2 {

    // Sync triggers before a transaction.
    public void b(a.t.a.b_2 db) {
    }
}
