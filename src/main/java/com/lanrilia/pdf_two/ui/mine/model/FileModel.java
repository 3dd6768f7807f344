/*
 * Fills the Model role of FileContract, with one method per upload request shape: a single
 * multipart file part, or a map of posted fields.
 */
package com.lanrilia.pdf_two.ui.mine.model;

import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.ui.mine.contract.FileContract;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public class FileModel implements FileContract.Model {
    @Override
    public Observable<BaseDataListBean> getUpFile(MultipartBody.Part file) {
        return null;
    }

    @Override
    public Observable<BaseDataListBean> getUpFileMap(Map<String, Object> postMap) {
        return null;
    }
}
