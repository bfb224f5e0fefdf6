// Stand-in for SQLite support's FrameworkSQLiteOpenHelper (obfuscated name a.t.a.e.c_2): a() gives the writable database.
package a.t.a.e;

import android.database.sqlite.SQLiteOpenHelper;

public class c_2 {
    public final SQLiteOpenHelper helper;

    public c_2(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    // The writable database.
    public a.t.a.b_2 a() {
        // A new wrapper on every call; the real helper caches one.
        return new b_2(helper.getWritableDatabase());
    }
}
