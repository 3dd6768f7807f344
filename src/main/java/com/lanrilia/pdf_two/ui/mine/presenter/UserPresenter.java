/*
 * Sends each request map through the matching mModel call and maps the reply onto the view in one
 * fixed pattern. onStart shows a loading message; _onNext passes the bean to the matching returnX
 * method and then stops loading; _onError shows the error text. Every subscription is added to
 * mRxManage, and each call creates a new one, even if an earlier request is still running. Most
 * replies are BaseDataListBean, but getRegisterVerifyInfo receives BaseDataStringBean, and
 * getPayMealsInfo and getVipJurisdictionInfo receive BaseWordListBean.
 */
package com.lanrilia.pdf_two.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;

import java.util.Map;

public class UserPresenter extends UserContract.Presenter {

    @Override
    public void getRegisterInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getRegisterInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text is read from R.string.loading each time a request
                        // starts.
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        // The bean reaches the view before stopLoading, so the view handles the
                        // data while the loading indicator is still up.
                        mView.returnRegisterInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only the message string reaches the view; the Throwable itself is not
                        // passed on.
                        mView.showErrorTip(message);
                    }

                    // Delegating to super keeps RxSubscriber's own error handling, and nothing is
                    // added here.
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getRegisterVerifyInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getRegisterVerifyInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataStringBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataStringBean beanBase) {
                        // The loading indicator stays up until the view has received this bean.
                        mView.returnRegisterVerifyInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getLoginInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getLoginInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnLoginInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getChangePasswordInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getChangePasswordInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        // The reply is forwarded as received; this presenter does not inspect its
                        // contents.
                        mView.returnChangePasswordInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getUserInformationInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getUserInformationInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnUserInformationInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getPayStatusInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getPayStatusInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnPayStatusInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getLoginOffMemberInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getLoginOffMemberInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnLoginOffMemberInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getQuestionInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getQuestionInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnQuestionInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getPayMealsInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getPayMealsInfo(postMap)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseWordListBean beanBase) {
                        mView.returnPayMealsInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getVipJurisdictionInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getVipJurisdictionInfo(postMap)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseWordListBean beanBase) {
                        mView.returnVipJurisdictionInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getPayForAliInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getPayForAliInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnPayForAliInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getPayForWxInfo(Map<String, Object> postMap) {
        mRxManage.add(mModel.getPayForWxInfo(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnPayForWxInfo(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }
}
