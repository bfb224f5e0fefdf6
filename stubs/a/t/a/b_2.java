// Stand-in for SQLite support's SupportSQLiteDatabase (obfuscated name a.t.a.b_2).
package a.t.a;

/**
 * No methods, unlike SupportSQLiteDatabase.
 */
public interface b_2 {
}
