/*
 * Declares the splash screen's MVP contract for four independent requests: user information,
 * splash advert, common settings and pay status. Each Model method turns a request map into an
 * Observable of BaseDataListBean. Each Presenter method of the same purpose pairs with one View
 * return callback. All four share the one result type, so the View tells them apart only by which
 * callback runs.
 */
package com.lanrilia.pdf_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseDataListBean;

import java.util.Map;

import rx.Observable;

public interface SplashContract {

    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void returnUserInformationInfo(BaseDataListBean baseBean);

        void returnSplashAdvertData(BaseDataListBean baseBean);

        void returnCommonData(BaseDataListBean baseBean);

        void returnPayStatusInfo(BaseDataListBean baseBean);
    }

    // Model 层定义接口, 外部只需关心Model返回的数据
    interface Model extends BaseModel {
        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> map);

        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> map);
    }

    /**
     * Presenter method names match the Model methods, except that the settings result is delivered
     * to returnCommonData and the advert result to returnSplashAdvertData.
     */
    abstract class Presenter extends BasePresenter<SplashContract.View, SplashContract.Model> {

        public abstract void getUserInformationInfo(Map<String, Object> map);

        public abstract void getSplashAdvertInfo(Map<String, Object> map);

        public abstract void getSettingCommonInfo(Map<String, Object> map);

        public abstract void getPayStatusInfo(Map<String, Object> map);
    }
}
