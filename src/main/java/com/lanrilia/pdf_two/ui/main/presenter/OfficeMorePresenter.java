/*
 * Requests the extended office list from the model and feeds it to the view. onStart shows the
 * loading string, _onNext passes the BaseWordListBean to returnOfficeMoreList and then stops
 * loading, and _onError shows the message as a tip. The subscription is kept in the inherited
 * mRxManage.
 */
package com.lanrilia.pdf_two.ui.main.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.contract.OfficeMoreContract;

import java.util.Map;

public class OfficeMorePresenter extends OfficeMoreContract.Presenter {
    @Override
    public void getOfficeMoreList(Map<String, Object> params) {
        mRxManage.add(mModel.getOfficeMoreList(params)
                .subscribe(new RxSubscriber<BaseWordListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseWordListBean beanBase) {
                        // Delivery comes before stopLoading, so the view still shows loading while
                        // it uses the list.
                        mView.returnOfficeMoreList(beanBase);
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
