package app.download.cleanup;

import a.b.k.s;

import app.download.cache.CachedFile;
import app.download.manager.DownloadManager;

import java.io.File;
import java.util.List;

/**
 * Removes every stored file record for one download id and deletes each matching file on disk.
 */
public class CacheCleanupTask implements Runnable{
    public final int downloadId;

    public CacheCleanupTask(int downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void run() {
        List<CachedFile> files = DownloadManager.instance.getFileStore().findFiles(downloadId);
        // A null result means nothing is stored for this id.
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
