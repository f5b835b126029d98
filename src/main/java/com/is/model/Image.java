/*
 * A local picture as a path plus a time value, Serializable so it can be put in an Intent or
 * Bundle. Identity is the path alone: equals and hashCode ignore time, so lists and sets treat two
 * objects with the same path as one picture.
 */
package com.is.model;

import java.io.Serializable;

/**
 * 一张本地图片：路径与加入媒体库的时间。两张图片路径相同即视为同一张。
 */
public class Image implements Serializable {
    private String path;
    private long time;

    public Image(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Image)) {
            return false;
        }
        Image other = (Image) o;
        // Two images with null paths are equal; time is never compared, so "/a.jpg" with time 1
        // equals "/a.jpg" with time 2.
        return path == null ? other.path == null : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        // Hashes the same field equals compares, keeping the equals/hashCode contract for
        // hash-based collections.
        return path == null ? 0 : path.hashCode();
    }
}
