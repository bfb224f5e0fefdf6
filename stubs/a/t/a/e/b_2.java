// Stand-in for SQLite support's FrameworkSQLiteDatabase (obfuscated name a.t.a.e.b_2): b is the framework database.
package a.t.a.e;

import android.database.sqlite.SQLiteDatabase;

public class b_2 implements a.t.a.b_2 {
    public final SQLiteDatabase b;

    public b_2(SQLiteDatabase db) {
        this.b = db;
    }
}
