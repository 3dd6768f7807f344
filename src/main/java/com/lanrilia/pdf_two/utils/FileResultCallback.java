/*
 * Receives a list of results; MediaStoreHelper invokes it on the main thread.
 */
package com.lanrilia.pdf_two.utils;

import java.util.List;

/**
 * 文件查询结果（主线程回调）
 */
public interface FileResultCallback<T> {
    void onResultCallback(List<T> result);
}
