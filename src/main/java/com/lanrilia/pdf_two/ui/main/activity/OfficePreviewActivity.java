/*
 * Shows a document file inside an embedded TbsReaderView. initView reads the file path from the
 * "path" intent extra and asks the reader whether it can handle the file's extension. It opens the
 * file only if the reader agrees, then places the reader in the content frame with the back button
 * drawn above it. onDestroy releases the view binding and stops the reader.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/**
 * 腾讯预览文件
 */

public class OfficePreviewActivity extends BaseActivity {

    private static final String TAG = "PptActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.layout_content)
    FrameLayout layoutContent;


    private TbsReaderView readerView;

    private OfficePreviewActivity context;
    private String path;
    private Unbinder bind;


    @Override
    public int getLayoutId() {
        return R.layout.activity_office_preview;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        bind = ButterKnife.bind(this);
        // The extra can be null when the caller omits it; getFileType then yields an empty type.
        path = getIntent().getStringExtra("path");
        context = this;
        readerView = new TbsReaderView(context, new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {
                Log.e(TAG, "onCallBackAction: " + integer );
            }
        });
        Bundle bundle = new Bundle();
        bundle.putString("filePath", path);
        // The reader is given a scratch folder named temp directly under the external storage
        // root.
        bundle.putString("tempPath", Environment.getExternalStorageDirectory() + File.separator + "temp");
        // The extension is passed as the type; when preOpen returns false, openFile is skipped but
        // the reader is still added to the layout below.
        boolean result = readerView.preOpen(getFileType(path), false);
        if (result) {
            readerView.openFile(bundle);
        }
        layoutContent.addView(readerView);
        // The reader is added after the back button and would cover it, so bringToFront puts the
        // button back on top.
        ivBack.bringToFront();
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        if (bind != null) {
            bind.unbind();
        }
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }


    /**
     * Returns the text after the last dot, so "a/b.report.docx" gives "docx"; an empty or dotless
     * path gives "", and so does a path ending in a dot.
     */
    private String getFileType(String filePath) {
        String fileType = "";

        if (TextUtils.isEmpty(filePath)) {
            return fileType;
        }

        int dotIndex = filePath.lastIndexOf('.');
        if (dotIndex <= -1) {
            return fileType;
        }

        return filePath.substring(dotIndex + 1);
    }

}
