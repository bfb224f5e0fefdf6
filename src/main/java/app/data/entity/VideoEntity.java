/*
 * Plain row holder for the video table, mapped by VideoDaoImpl's insert adapter.
 */
package app.data.entity;

/**
 * A downloaded video: whether it finished and where it was saved. Stored in the "video" table.
 */
public class VideoEntity {
    public boolean downloaded;
    public String path;
}
