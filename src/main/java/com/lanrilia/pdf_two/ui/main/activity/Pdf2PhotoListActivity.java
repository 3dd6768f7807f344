/*
 * Shows the activity_pdf2_photo_list layout and leaves the presenter and view setup empty.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;

public class Pdf2PhotoListActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_photo_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }
}
