/*
 * Defines the MVP contract for a further office list request. The Model returns an Observable of
 * BaseWordListBean for a request map. The Presenter, bound through BasePresenter, forwards that
 * result to returnOfficeMoreList on its View.
 */
package com.lanrilia.pdf_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeMoreContract {

    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void returnOfficeMoreList(BaseWordListBean baseBean);
    }

    // Model 层定义接口, 外部只需关心Model返回的数据
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<OfficeMoreContract.View, OfficeMoreContract.Model> {

        public abstract void getOfficeMoreList(Map<String, Object> map);
    }
}
