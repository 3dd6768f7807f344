/*
 * Supplies the four network calls the splash flow needs: common settings, splash advert, pay
 * status and user information. Each method takes a service from Api.getDefault and invokes one
 * endpoint with Api.getCacheControl() and the caller's params. It then passes the BaseDataListBean
 * through unchanged and composes RxSchedulers.io_main() onto it. Only getPayStatusInfo passes 3 to
 * Api.getDefault; the other three pass 1.
 */
package com.lanrilia.pdf_two.ui.main.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.ui.main.contract.SplashContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class SplashModel implements SplashContract.Model {

    @Override
    public Observable<BaseDataListBean> getSettingCommonInfo(Map<String, Object> params) {
        // The method is named getSettingCommonInfo, but the endpoint it calls is
        // getCommonUpdateInfo, so searching for one name will not find the other.
        return Api.getDefault(1)
                .getCommonUpdateInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getSplashAdvertInfo(Map<String, Object> params) {
        return Api.getDefault(1)
                .getSplashAdvert(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> params) {
        // Passes 3 here instead of the 1 used by the other splash calls, the same argument
        // HomeModel uses.
        return Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> params) {
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(),params)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseDataListBean) {
                        return baseDataListBean;
                    }
                }).compose(RxSchedulers.<BaseDataListBean>io_main());
    }

}
