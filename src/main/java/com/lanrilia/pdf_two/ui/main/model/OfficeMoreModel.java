/*
 * Fetches the extended office list through getOfficeMoreList on the Api.getDefault(1) service,
 * with Api.getCacheControl() and the caller's params. It then composes RxSchedulers.io_main() onto
 * the result before handing it to the presenter.
 */
package com.lanrilia.pdf_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.contract.OfficeMoreContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class OfficeMoreModel implements OfficeMoreContract.Model {
    @Override
    public Observable<BaseWordListBean> getOfficeMoreList(Map<String, Object> params) {
        return Api.getDefault(1)
                .getOfficeMoreList(Api.getCacheControl(),params)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override public BaseWordListBean call(BaseWordListBean baseWordListBean) {
                        return baseWordListBean;
                    }
                }).compose(RxSchedulers.<BaseWordListBean>io_main());
    }
}
