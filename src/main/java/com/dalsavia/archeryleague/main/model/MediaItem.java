/*
 * Holds one media entry as plain mutable fields: an id, a Uri, a file path, a name, a width and a
 * height. Getters and setters read and write them with no validation and no link between the
 * fields.
 */
package com.dalsavia.archeryleague.main.model;

import android.net.Uri;

public class MediaItem {

    private long id;
    /**
     * The Uri and the path are set separately, so nothing here keeps them pointing at the same
     * item.
     */
    private Uri uri;
    private String path;
    private String name;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
