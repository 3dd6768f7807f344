// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.base;

import android.content.Context;

import com.jaydenxiao.common.baserx.RxManager;

/** Presenter of a screen: holds its view and model and the subscriptions it starts. */
public abstract class BasePresenter<T, E> {
    public Context mContext;
    public T mView;
    public E mModel;
    public RxManager mRxManage = new RxManager();

    public void setVM(T v, E m) {
        this.mView = v;
        this.mModel = m;
        onStart();
    }

    public void onStart() {
    }

    public void onDestroy() {
        mRxManage.clear();
    }
}
