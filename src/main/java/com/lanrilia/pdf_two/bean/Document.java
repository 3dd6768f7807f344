/*
 * Immutable record of one local file for the picker list, set once through the constructor and
 * only read afterwards.
 */
package com.lanrilia.pdf_two.bean;

/**
 * 本地文档
 */
public class Document {

    private String title;
    private String path;
    private long size; //字节
    /**
     * Pdf2WordFileListActivity sorts on this value, newest first.
     */
    private long lastModifyTime; //毫秒
    /**
     * Stores the int given by the creator unchanged; nothing here validates it.
     */
    private int typeDrawable;

    public Document(String title, String path, long size, long lastModifyTime, int typeDrawable) {
        this.title = title;
        this.path = path;
        this.size = size;
        this.lastModifyTime = lastModifyTime;
        this.typeDrawable = typeDrawable;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public long getSize() {
        return size;
    }

    public long getLastModifyTime() {
        return lastModifyTime;
    }

    public int getTypeDrawable() {
        return typeDrawable;
    }
}
