// Small working replacement for the com.jaydenxiao.common MVP base library (not served by any registry here).
package com.jaydenxiao.common.base;

/** Calls every screen's view layer answers to. */
public interface BaseView {
    void showLoading(String title);

    void stopLoading();

    void showErrorTip(String msg);
}
