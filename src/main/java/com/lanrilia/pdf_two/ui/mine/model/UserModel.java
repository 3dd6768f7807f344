/*
 * Implements UserContract.Model by turning each request map into a network call. Every method gets
 * a service from Api.getDefault and calls the endpoint of the same name with Api.getCacheControl()
 * and the caller's map. It then passes each response through an identity map and applies
 * RxSchedulers.io_main() before returning the Observable. No state is kept between calls, and each
 * call builds a new chain. The Observable's element type matches the UserContract View callback
 * for the same request.
 */
package com.lanrilia.pdf_two.ui.mine.model;

import com.jaydenxiao.common.baserx.RxSchedulers;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class UserModel implements UserContract.Model {
    @Override
    public Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> postMap) {
        // The map step returns its input unchanged, so the emitted bean is exactly what the
        // endpoint produced. The scheduler transformer comes last, so every method here hands its
        // caller the same RxSchedulers setup.
        return Api.getDefault(1)
                .getRegisterInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getLoginInfo(Map<String, Object> postMap) {
        // Login sends the map to the login endpoint through the same pass-through chain as
        // registration.
        return Api.getDefault(1)
                .getLoginInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> postMap) {
        // Uses the same chain as the others, but typed for BaseDataStringBean to match
        // returnRegisterVerifyInfo.
        return Api.getDefault(1)
                .getRegisterVerifyInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataStringBean, BaseDataStringBean>() {
                    @Override
                    public BaseDataStringBean call(BaseDataStringBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataStringBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> postMap) {
        // The map is forwarded as given, so any fields the password-change endpoint needs must
        // already be in it.
        return Api.getDefault(1)
                .getChangePasswordInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> postMap) {
        // User information uses the BaseDataListBean chain, and a fresh Observable is built on
        // each call, so repeated calls do not share a stream.
        return Api.getDefault(1)
                .getUserInformationInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> postMap) {
        // This is the only method that passes 3 to Api.getDefault; every other request passes 1.
        Observable<BaseDataListBean> observable = Api.getDefault(3)
                .getPayStatusInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
        // Storing the chain in a local before returning behaves exactly like returning it
        // directly.
        return observable;
    }

    @Override
    public Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> postMap) {
        // Member logout is another pass-through request that differs only in the endpoint it
        // calls.
        return Api.getDefault(1)
                .getLoginOffMemberInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> postMap) {
        // Question requests use the same Api.getDefault(1) service and cache-control header as the
        // rest.
        return Api.getDefault(1)
                .getQuestionInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
    }

    @Override
    public Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> postMap) {
        // Typed for BaseWordListBean, like getVipJurisdictionInfo, because the View receives that
        // type for pay meals.
        Observable<BaseWordListBean> observable = Api.getDefault(1)
                .getPayMealsInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
        return observable;
    }

    @Override
    public Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> postMap) {
        // VIP jurisdiction yields BaseWordListBean, which matches returnVipJurisdictionInfo.
        Observable<BaseWordListBean> observable = Api.getDefault(1)
                .getVipJurisdictionInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseWordListBean, BaseWordListBean>() {
                    @Override
                    public BaseWordListBean call(BaseWordListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseWordListBean>io_main());
        return observable;
    }

    @Override
    public Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> postMap) {
        // The Ali and Wx payment requests differ only in the endpoint called; both use
        // Api.getDefault(1) and yield BaseDataListBean.
        Observable<BaseDataListBean> observable = Api.getDefault(1)
                .getPayForAliInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
        return observable;
    }

    @Override
    public Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> postMap) {
        // Mirrors getPayForAliInfo except for the endpoint.
        Observable<BaseDataListBean> observable = Api.getDefault(1)
                .getPayForWxInfo(Api.getCacheControl(), postMap)
                .map(new Func1<BaseDataListBean, BaseDataListBean>() {
                    @Override
                    public BaseDataListBean call(BaseDataListBean baseRequestBean) {
                        return baseRequestBean;
                    }
                })
                .compose(RxSchedulers.<BaseDataListBean>io_main());
        return observable;
    }


}
