/*
 * Keeps one row per unfinished download in table cached_files, opened through SQLiteOpenHelper,
 * which calls onCreate to make the table on first open. add writes a row keyed by the download id,
 * remove deletes it by id, and findFiles returns every row whose last_modified is at or before now
 * minus the given days. It returns an empty list, never null, when nothing matches.
 */
package app.download.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Records of unfinished downloads kept in the app's SQLite database "downloads.db".
 */
public class SqliteFileStore extends SQLiteOpenHelper implements FileStore {
    public static final String TABLE = "cached_files";

    public SqliteFileStore(Context context) {
        // Schema version 1; onCreate runs only when the database file does not yet exist.
        super(context, "downloads.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, url TEXT, dir_path TEXT,"
                + " file_name TEXT, last_modified INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    @Override
    public void add(CachedFile file) {
        ContentValues values = new ContentValues();
        values.put("id", file.id);
        values.put("url", file.url);
        values.put("dir_path", file.dirPath);
        values.put("file_name", file.fileName);
        values.put("last_modified", file.lastModified);
        // A record with the same id is replaced.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    @Override
    public void remove(int id) {
        // Removing an id that has no row deletes nothing and does not fail.
        getWritableDatabase().delete(TABLE, "id = ?", new String[]{String.valueOf(id)});
    }

    @Override
    public List<CachedFile> findFiles(int days) {
        // The day count is multiplied as long, so it does not overflow int: 30 days gives
        // 2,592,000,000 ms, beyond int's 2,147,483,647. With 0 days every row up to now matches.
        long before = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        List<CachedFile> files = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE,
                new String[]{"id", "url", "dir_path", "file_name", "last_modified"},
                "last_modified <= ?", new String[]{String.valueOf(before)}, null, null, null)) {
            while (cursor.moveToNext()) {
                files.add(new CachedFile(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getLong(4)));
            }
        }
        return files;
    }
}
