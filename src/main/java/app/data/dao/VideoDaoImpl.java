/*
 * Builds the insert adapter for the video table on top of the given database object: c() supplies
 * the INSERT text and a() binds one VideoEntity into it, so each entity becomes one row whose id
 * column is left for SQLite to assign.
 */
package app.data.dao;

import android.database.sqlite.SQLiteStatement;

import app.data.entity.VideoEntity;

/**
 * Access to the "video" table; callers run the insert adapter inside a transaction of database.
 */
public class VideoDaoImpl {
    public final a.r.e_2 database;
    public final a.r.b_2<VideoEntity> insertAdapter;

    public VideoDaoImpl(a.r.e_2 database) {
        this.database = database;
        this.insertAdapter = new a.r.b_2<VideoEntity>(database) {
            @Override
            public String c() {
                return "INSERT INTO video (downloaded, path) VALUES (?, ?)";
            }

            @Override
            public void a(SQLiteStatement statement, VideoEntity entity) {
                // SQLite has no boolean type, so downloaded is stored as 1 or 0; DownloadTest
                // reads back 1 for a finished download.
                statement.bindLong(1, entity.downloaded ? 1 : 0);
                // A null path is bound as SQL NULL, which the path column allows; bindString does
                // not accept null.
                if (entity.path == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.path);
                }
            }
        };
    }
}
