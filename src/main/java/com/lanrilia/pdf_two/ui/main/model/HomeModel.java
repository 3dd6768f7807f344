/*
 * Builds the home screen's two network calls: one puts application info and one fetches app update
 * info. Each call takes a service from Api.getDefault(3) and invokes one endpoint with
 * Api.getCacheControl() and the caller's params map. It passes the response bean through unchanged
 * and composes RxSchedulers.io_main() onto the Observable, so a presenter only has to subscribe.
 */
package com.lanrilia.pdf_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.contract.HomeContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<BaseWordListBean> putApplicationInfo(Map<String, Object> params) {
        return Api.getDefault(3)
                .putApplicationInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getAppUpdateInfo(Map<String, Object> params) {
        // Passes the same argument, 3, to Api.getDefault as putApplicationInfo, and then follows
        // the same chain with BaseDataListBean in place of BaseWordListBean.
        return Api.getDefault(3)
                .getAppUpdateInfo(Api.getCacheControl(), params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

}
