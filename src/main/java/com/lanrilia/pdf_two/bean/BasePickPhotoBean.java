/*
 * Mutable pair of an image path and its recognized text, with plain getters and setters and no
 * checks; both start as null.
 */
package com.lanrilia.pdf_two.bean;

/**
 * 识别的图片与文字
 */
public class BasePickPhotoBean {

    private String path;
    private String text;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
