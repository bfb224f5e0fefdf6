/*
 * Ends a finished download on the UI thread. It starts a background thread that saves a
 * VideoEntity, marked downloaded, with the activity's savedFilePath inside a database transaction.
 * Without waiting for that thread, it then closes the progress dialog, shows a toast and opens
 * My_videos.
 */
package app.ui.events;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.widget.Toast;

import app.data.dao.VideoDaoImpl;
import app.data.entity.VideoEntity;

import com.ixbevel.downloadfacebook.activity.DownloadActivity;
import com.ixbevel.downloadfacebook.activity.My_videos;
import com.ixbevel.downloadfacebook.database.AppDatabase;

public class DownloadCompleteRunnable implements Runnable {
    public final DownloadActivity.DownloadCallback callback;

    public DownloadCompleteRunnable(DownloadActivity.DownloadCallback callback) {
        this.callback = callback;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void run() {
        // The insert runs on its own thread and nothing waits for it to end, so My_videos may open
        // before the new row is written.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoEntity videoEntity = new VideoEntity();
                videoEntity.downloaded = true;
                // savedFilePath was set by CompletionRunnable just before this runnable was posted.
                videoEntity.path = callback.activity.savedFilePath;

                VideoDaoImpl videoDao = AppDatabase.getInstance(callback.activity.getApplicationContext()).videoDao();
                // 在事务中插入视频记录
                a.r.e_2 database = videoDao.database;
                database.a();
                a.t.a.b_2 writableDb = database.c.a();
                database.d.b(writableDb);
                ((a.t.a.e.b_2) writableDb).b.beginTransaction();
                // setTransactionSuccessful is reached only if the insert does not throw. The
                // finally block calls database.b() in both cases.
                try {
                    videoDao.insertAdapter.a(videoEntity);
                    ((a.t.a.e.b_2) videoDao.database.c.a()).b.setTransactionSuccessful();
                } finally {
                    videoDao.database.b();
                }
            }
        }).start();
        // These three steps run right after the thread starts, on the UI thread this runnable was
        // posted to.
        callback.activity.dismissProgressDialog();
        Toast.makeText(callback.activity.getApplicationContext(), "Download Complete", Toast.LENGTH_SHORT).show();
        callback.activity.startActivity(new Intent(callback.activity.getApplicationContext(), My_videos.class));
    }
}
