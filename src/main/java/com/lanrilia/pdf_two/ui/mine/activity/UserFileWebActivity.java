/*
 * Shows a web page in a WebView with a white-coloured light status bar, and closes the screen when
 * the back icon is tapped.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

/**
 * 用户协议
 */
public class UserFileWebActivity extends BaseActivity {

    /**
     * Nullable binding means a layout without this id leaves the field null; initView checks for
     * that before loading.
     */
    @Nullable
    @BindView(R.id.webview_activity_mine_user_web)
    WebView wbUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_file_web;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        if (wbUser != null) {
            wbUser.getSettings().setDefaultTextEncodingName("utf-8");
            // Without a client, tapped links would leave the WebView; the default client keeps
            // them loading in place.
            wbUser.setWebViewClient(new WebViewClient());
            wbUser.loadUrl(Api.url("https://api.example/page/agreement.html"));
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        finish();
    }
}
