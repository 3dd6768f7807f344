/*
 * Shows text passed in the "text" intent extra in a single TextView, with a back button that
 * finishes the activity. initView binds the views before it sets the text, and onDestroy releases
 * the binding.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.tencent.smtt.sdk.TbsReaderView;

/**
 * 显示传入的文本内容
 */

public class OfficeTextActivity extends BaseActivity {

    private static final String TAG = "PptActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_activity_office_text)
    TextView tvText;

    private TbsReaderView readerView;

    private OfficeTextActivity context;
    private String path;
    private Unbinder bind;


    @Override
    public int getLayoutId() {
        return R.layout.activity_office_text;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Binding must come before tvText is used below; otherwise tvText is still null and
        // setText throws.
        bind = ButterKnife.bind(this);
        path = getIntent().getStringExtra("path");
        // A missing extra yields null, which TextView displays as empty text.
        String content = getIntent().getStringExtra("text");
        context = this;
        tvText.setText(content);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onDestroy that runs when bind was never assigned.
        if (bind != null) {
            bind.unbind();
        }
        super.onDestroy();
    }

}
