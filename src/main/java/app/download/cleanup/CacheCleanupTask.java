package app.download.cleanup;

import a.b.k.s;

import app.download.cache.CachedFile;
import app.download.manager.DownloadManager;

import java.io.File;
import java.util.List;

/**
 * Removes every stored record of a download left unfinished for the given number of days and
 * deletes its temp file on disk.
 */
public class CacheCleanupTask implements Runnable{
    public final int days;

    public CacheCleanupTask(int days) {
        this.days = days;
    }

    @Override
    public void run() {
        List<CachedFile> files = DownloadManager.instance.getFileStore().findFiles(days);
        // A null result means the store keeps no records.
        if (files != null) {
            for (CachedFile file : files) {
                String filePath = s.b(file.dirPath, file.fileName);

                // The record goes before the file, so a failed delete leaves the file with no
                // record.
                DownloadManager.instance.getFileStore().remove(file.id);
                File cacheFile = new File(filePath);
                if (cacheFile.exists()) {
                    cacheFile.delete();
                }
            }

        }
    }
}
