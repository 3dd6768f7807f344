/*
 * Shows the result screen after a conversion. initView takes the output path and file name from
 * the launching intent and shows the name as the title. The file button opens the stored path in
 * OfficePreviewActivity. The share button gives the same file to other apps through a FileProvider
 * content URI and the system share sheet. Back only finishes the screen.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import gdut.bsx.share2.Share2;

import java.io.File;

public class SwitchSuccessActivity extends BaseActivity {
    @BindView(R.id.btn_activity_switch_success_enter_file)
    Button btnFile;
    @BindView(R.id.btn_activity_switch_success_enter_share)
    Button btnShare;
    @BindView(R.id.tv_activity_switch_success_file_name)
    TextView tvTitle;
    /**
     * Filled once in initView; later clicks use this copy rather than rereading the intent.
     */
    private String path;
    private String fileName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        path = getIntent().getStringExtra("path");
        fileName = getIntent().getStringExtra("file_name");
        // A missing "file_name" extra leaves the layout's title text unchanged.
        if (fileName != null) {
            tvTitle.setText(fileName);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_switch_success_enter_file)
    public void clickPdfFile() {
        // The preview screen receives the path under the same "path" key.
        Intent intent = new Intent(SwitchSuccessActivity.this, OfficePreviewActivity.class);
        intent.putExtra("path", path);
        startActivity(intent);
    }

    @OnClick(R.id.btn_activity_switch_success_enter_share)
    public void clickShare() {
        // An empty path shows a short toast and nothing is shared.
        if (!path.equals("")) {
            // The authority is the package name followed by ".fileprovider", such as
            // "a.b.fileprovider" for package a.b. getUriForFile throws IllegalArgumentException if
            // the file lies outside that provider's configured paths.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider",
                    new File(path));
            Share2 share2 = new Share2.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .build();
            // Hands the content URI to the system share sheet and lets the user pick the receiving
            // app.
            share2.shareBySystem();
        } else {
            ToastUitl.showShort("获取路径失败");
        }
    }

}
