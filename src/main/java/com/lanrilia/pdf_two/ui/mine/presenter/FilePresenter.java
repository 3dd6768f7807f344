/*
 * Sends upload requests through mModel, either as a multipart file part or as a map of fields.
 * Each request's lifecycle drives the view: loading is shown on start, and on success the result
 * goes to the view before loading stops. On failure the error text is shown. Each subscription is
 * added to mRxManage.
 */
package com.lanrilia.pdf_two.ui.mine.presenter;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.ui.mine.contract.FileContract;

import java.util.Map;

import okhttp3.MultipartBody;

public class FilePresenter extends FileContract.Presenter {

    @Override
    public void getUpFile(MultipartBody.Part file) {
        mRxManage.add(mModel.getUpFile(file)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // The loading message appears when the subscription starts, before any
                        // reply arrives.
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        // The view gets the bean before stopLoading, so its handler runs while the
                        // indicator is still visible.
                        mView.returnUpFile(beanBase);
                        mView.stopLoading();
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.showErrorTip(message);
                    }

                    // This override only delegates to RxSubscriber and adds nothing of its own.
                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                })
        );
    }

    @Override
    public void getUpFileMap(Map<String, Object> postMap) {
        mRxManage.add(mModel.getUpFileMap(postMap)
                .subscribe(new RxSubscriber<BaseDataListBean>(mContext, false) {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showLoading(mContext.getString(R.string.loading));

                    }

                    @Override
                    protected void _onNext(BaseDataListBean beanBase) {
                        mView.returnUpFileMap(beanBase);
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
