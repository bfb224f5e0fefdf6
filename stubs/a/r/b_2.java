// Stand-in for Room's EntityInsertionAdapter: a(entity) runs the insert SQL with the entity's values bound as parameters.
package a.r;

import android.database.sqlite.SQLiteStatement;

public abstract class b_2<T> {
    public final e_2 database;

    public b_2(e_2 database) {
        this.database = database;
    }

    // The insert SQL, with ? for each value.
    public abstract String c();

    // Binds the entity's values.
    public abstract void a(SQLiteStatement statement, T entity);

    // Inserts the entity.
    public final void a(T entity) {
        // A new statement is compiled and closed on every call; Room reuses one.
        SQLiteStatement statement = ((a.t.a.e.b_2) database.c.a()).b.compileStatement(c());
        try {
            a(statement, entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
