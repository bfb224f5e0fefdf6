/*
 * Contract used by DownloadRunnable to add and remove records by task id, and by the clean-up to
 * find old ones.
 */
package app.download.cache;

import java.util.List;

/**
 * Records of unfinished downloads, so their temp files can be cleaned up later.
 */
public interface FileStore {

    void add(CachedFile file);

    void remove(int id);

    /**
     * Records untouched for at least the given number of days, or null when none are kept.
     */
    List<CachedFile> findFiles(int days);
}
