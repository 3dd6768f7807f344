/*
 * Declares the three roles for uploading files. A View receives the upload results, a Presenter
 * starts an upload, and a Model returns each upload as an Observable of BaseDataListBean.
 */
package com.lanrilia.pdf_two.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseDataListBean;

import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

public interface FileContract {
    interface View extends BaseView {

        void returnUpFile(BaseDataListBean baseRequestBean);

        void returnUpFileMap(BaseDataListBean baseRequestBean);
    }

    abstract class Presenter extends BasePresenter<View,Model> {


        /**
         * Pairs with returnUpFile, as getUpFileMap pairs with returnUpFileMap.
         */
        public abstract void getUpFile(MultipartBody.Part file);

        public abstract void getUpFileMap(Map<String, Object> postMap);

    }

    interface Model extends BaseModel {

        Observable<BaseDataListBean> getUpFile(MultipartBody.Part file);

        Observable<BaseDataListBean> getUpFileMap(Map<String, Object> postMap);

    }
}
