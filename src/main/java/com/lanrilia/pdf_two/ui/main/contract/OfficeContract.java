/*
 * Defines the MVP contract for loading an office list. The Model returns an Observable of
 * BaseWordListBean for a request map. The Presenter, bound to one View and Model, passes the
 * result to returnOfficeList.
 */
package com.lanrilia.pdf_two.ui.main.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface OfficeContract {

    // 对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView {
        void returnOfficeList(BaseWordListBean baseBean);
    }

    // Model 层定义接口, 外部只需关心Model返回的数据
    interface Model extends BaseModel {
        Observable<BaseWordListBean> getOfficeList(Map<String, Object> map);
    }

    abstract class Presenter extends BasePresenter<OfficeContract.View, OfficeContract.Model> {

        public abstract void getOfficeList(Map<String, Object> map);
    }
}
