/*
 * Drives the home screen's two requests by subscribing to the matching model calls and forwarding
 * the results to the view. At the start of each request the subscriber shows a loading message. On
 * success it hands the response to a view return method and then calls stopLoading; on failure it
 * shows the error message as a tip. Every subscription is added to mRxManage, and mModel, mView,
 * mContext and mRxManage are inherited from HomeContract.Presenter.
 */
package com.lanrilia.pdf_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.contract.HomeContract;

import java.util.Map;

public class HomePresenter extends HomeContract.Presenter {


    @Override
    public void putApplicationInfo(Map<String, Object> params) {
        mRxManage.add(mModel.putApplicationInfo(params)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        // super.onStart() runs first, so the base subscriber's start handling
                        // happens before the loading message is shown.
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseWordListBean beanBase) {
                        // The view receives the bean before stopLoading is called, so the loading
                        // message is still visible while returnApplicationInfo handles the
                        // response.
                        mView.returnApplicationInfo(beanBase);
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
    public void getAppUpdateInfo(Map<String, Object> params) {
        // Uses the same sequence as putApplicationInfo, but the result goes to
        // returnAppUpdateInfo.
        mRxManage.add(mModel.getAppUpdateInfo(params)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));
                    }

                    @Override
                    protected void _onNext(BaseDataListBean baseDataListBean) {
                        mView.returnAppUpdateInfo(baseDataListBean);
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
