/*
 * Declares the home screen's three MVP roles. The Model turns a request map into an RxJava
 * Observable for the update check and for the application-info submission. The Presenter is tied
 * to one View and one Model through BasePresenter. Results reach the View through the two matching
 * return callbacks.
 */
package com.lanrilia.pdf_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface HomeContract {

    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void returnAppUpdateInfo(BaseDataListBean baseBean);

        void returnApplicationInfo(BaseWordListBean baseBean);
    }

    // Model 层定义接口, 外部只需关心Model返回的数据
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> map);

        Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> map);
    }

    /**
     * Each abstract method takes the same request map that the Model's method of the same name
     * accepts, and delivers its result to the View callback for that data type.
     */
    abstract class Presenter extends BasePresenter<HomeContract.View, HomeContract.Model> {

        public abstract void getAppUpdateInfo(Map<String, Object> map);

        public abstract void putApplicationInfo(Map<String, Object> map);
    }
}
