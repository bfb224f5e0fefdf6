/*
 * Lazily created singleton over a SQLiteOpenHelper for app_database, whose onCreate makes the
 * video table with an auto-increment id, which is why VideoDaoImpl's insert leaves id out.
 * getInstance and videoDao are synchronized, so concurrent first calls still build one of each;
 * keeping the application context rather than the caller's means no activity is held.
 */
package com.ixbevel.downloadfacebook.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.data.dao.VideoDaoImpl;

/**
 * The app's database "app_database" with its one table "video" of downloaded videos.
 */
public class AppDatabase extends a.r.e_2 {
    private static AppDatabase instance;

    private VideoDaoImpl videoDao;

    private AppDatabase(Context context) {
        super(new a.t.a.e.c_2(new SQLiteOpenHelper(context, "app_database", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS video (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " downloaded INTEGER NOT NULL, path TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        }));
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized VideoDaoImpl videoDao() {
        if (videoDao == null) {
            videoDao = new VideoDaoImpl(this);
        }
        return videoDao;
    }
}
