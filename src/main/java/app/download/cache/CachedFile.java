/*
 * Immutable row of the cached_files table; DownloadRunnable adds one keyed by task id before
 * writing, and lastModified, in epoch milliseconds, is what findFiles compares against.
 */
package app.download.cache;

/**
 * Record of an unfinished download: its id, url, folder, file name and when it last changed.
 */
public class CachedFile {
    public final int id;
    public final String url;
    public final String dirPath;
    public final String fileName;
    public final long lastModified;

    public CachedFile(int id, String url, String dirPath, String fileName, long lastModified) {
        this.id = id;
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.lastModified = lastModified;
    }
}
