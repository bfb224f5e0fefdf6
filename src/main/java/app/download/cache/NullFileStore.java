/*
 * Ignores add and remove, and findFiles returns null rather than a list, so a caller of findFiles
 * gets null, not an empty list.
 */
package app.download.cache;

import java.util.List;

/**
 * A store that keeps nothing.
 */
public class NullFileStore implements FileStore {

    @Override
    public void add(CachedFile file) {
    }

    @Override
    public void remove(int id) {
    }

    @Override
    public List<CachedFile> findFiles(int days) {
        return null;
    }
}
