/*
 * Declares the account and payment contract between screen, presenter and model. Each of the
 * twelve requests appears under one name stem in all three roles. The Presenter's get method takes
 * a map of posted fields, the Model's method of the same name returns an Observable of the
 * response bean, and the View's return method receives that bean. Because the Presenter is
 * parameterised on this View and Model, an implementation can route each Model result to the
 * matching View callback.
 */
package com.lanrilia.pdf_two.ui.mine.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;

import java.util.Map;

import rx.Observable;

public interface UserContract {
    interface View extends BaseView {


        void returnRegisterInfo(BaseDataListBean baseRequestBean);

        /**
         * Registration verification is the only response typed as BaseDataStringBean.
         */
        void returnRegisterVerifyInfo(BaseDataStringBean baseRequestBean);

        void returnLoginInfo(BaseDataListBean baseRequestBean);

        void returnChangePasswordInfo(BaseDataListBean baseRequestBean);

        void returnUserInformationInfo(BaseDataListBean baseRequestBean);

        void returnPayStatusInfo(BaseDataListBean baseRequestBean);

        void returnLoginOffMemberInfo(BaseDataListBean baseRequestBean);

        void returnQuestionInfo(BaseDataListBean baseRequestBean);

        /**
         * The pay meals and VIP jurisdiction responses use BaseWordListBean, and all other
         * responses except verification are BaseDataListBean.
         */
        void returnPayMealsInfo(BaseWordListBean baseRequestBean);

        void returnVipJurisdictionInfo(BaseWordListBean baseRequestBean);

        void returnPayForAliInfo(BaseDataListBean baseRequestBean);

        void returnPayForWxInfo(BaseDataListBean baseRequestBean);
    }

    abstract class Presenter extends BasePresenter<View,Model> {

        /**
         * Each request is a loose map of field names to values, so the contract fixes no parameter
         * names or types.
         */
        public abstract void getRegisterInfo(Map<String, Object> postMap);

        public abstract void getRegisterVerifyInfo(Map<String, Object> postMap);

        public abstract void getLoginInfo(Map<String, Object> postMap);

        public abstract void getChangePasswordInfo(Map<String, Object> postMap);

        public abstract void getUserInformationInfo(Map<String, Object> postMap);

        public abstract void getPayStatusInfo(Map<String, Object> postMap);

        public abstract void getLoginOffMemberInfo(Map<String, Object> postMap);

        public abstract void getQuestionInfo(Map<String, Object> postMap);

        public abstract void getPayMealsInfo(Map<String, Object> postMap);

        public abstract void getVipJurisdictionInfo(Map<String, Object> postMap);

        public abstract void getPayForAliInfo(Map<String, Object> postMap);

        public abstract void getPayForWxInfo(Map<String, Object> postMap);
    }

    interface Model extends BaseModel {

        /**
         * Each return type here must match the parameter of the View callback with the same stem,
         * or a result cannot be handed on without conversion.
         */
        Observable<BaseDataListBean> getRegisterInfo(Map<String, Object> postMap);

        Observable<BaseDataStringBean> getRegisterVerifyInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getLoginInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getChangePasswordInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getUserInformationInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getPayStatusInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getLoginOffMemberInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getQuestionInfo(Map<String, Object> postMap);

        Observable<BaseWordListBean> getPayMealsInfo(Map<String, Object> postMap);

        Observable<BaseWordListBean> getVipJurisdictionInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getPayForAliInfo(Map<String, Object> postMap);

        Observable<BaseDataListBean> getPayForWxInfo(Map<String, Object> postMap);
    }
}
