// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.io.IOException;

import rx.Subscriber;

/**
 * Subscriber that hands results to _onNext and turns failures into a message for _onError,
 * optionally showing a loading dialog while the request runs.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private final Context mContext;
    private final boolean showDialog;
    private Dialog dialog;

    public RxSubscriber(Context context, boolean showDialog) {
        this.mContext = context;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dialog = LoadingDialog.showDialogForLoading((Activity) mContext);
        }
    }

    @Override
    public void onCompleted() {
        dismissDialog();
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        String message;
        if (e instanceof IOException) {
            message = "网络异常，请检查网络";
        } else if (e != null && e.getMessage() != null && !e.getMessage().isEmpty()) {
            message = e.getMessage();
        } else {
            message = "请求失败";
        }
        _onError(message);
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
