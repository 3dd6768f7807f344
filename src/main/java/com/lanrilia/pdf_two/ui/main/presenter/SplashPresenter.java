/*
 * Runs the four splash-flow requests declared by SplashContract: common settings, splash advert,
 * pay status and user information. Each method subscribes to the model call of the same name and
 * shows the loading string when the subscriber starts. On success it routes the BaseDataListBean
 * to a matching view method and stops loading; on failure it shows the error message as a tip.
 * Each subscription is added to mRxManage. The four calls are independent and nothing here orders
 * or chains them, so the caller decides which to start and when.
 */
package com.lanrilia.pdf_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.ui.main.contract.SplashContract;

import java.util.Map;

public class SplashPresenter extends SplashContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void getSettingCommonInfo(Map<String, Object> params) {
        // The response from getSettingCommonInfo goes to returnCommonData, not to a view method
        // with a matching name.
        mRxManage.add(mModel.getSettingCommonInfo(params)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading text comes from the R.string.loading resource and is
                        // resolved against mContext each time a subscriber starts.
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnCommonData(beanBase);
                        // stopLoading comes after delivery, so the loading state lasts until
                        // returnCommonData has returned.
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
    public void getSplashAdvertInfo(Map<String, Object> params) {
        // The advert response goes to returnSplashAdvertData. Because every request shows the same
        // loading string, several requests running together each show it again.
        mRxManage.add(mModel.getSplashAdvertInfo(params)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnSplashAdvertData(beanBase);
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
    public void getPayStatusInfo(Map<String, Object> params) {
        // The pay status request uses the same subscriber shape, and its result goes to
        // returnPayStatusInfo before loading stops.
        mRxManage.add(mModel.getPayStatusInfo(params)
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
    public void getUserInformationInfo(Map<String, Object> params) {
        // The user information request follows the same start, deliver and stop sequence, and ends
        // in returnUserInformationInfo.
        mRxManage.add(mModel.getUserInformationInfo(params)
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
}
