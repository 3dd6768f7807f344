/*
 * Downloads the image named by the photo_body extra to the file_path extra and shows it. initView
 * checks both extras, opens a cancelable loading dialog and starts DownloadUtil. The success and
 * failure callbacks move to the UI thread and close the dialog; on success they also broadcast a
 * media scan for the file and then decode it into ivPhoto. A missing url or path only shows a
 * toast and leaves the image empty.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.utils.down.DownloadUtil;

import file_manager.view.LoadingAlertDialog;

import java.io.File;

/**
 * pdf转图片结果：下载 photo_body 到 file_path 并显示
 */
public class PhotoDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_activity_photo_details)
    ImageView ivPhoto;

    /**
     * Created only when a download starts, so it stays null when the extras fail the check; both
     * callbacks test for null before cancelling.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_details;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        String url = getIntent().getStringExtra("photo_body");
        String filePath = getIntent().getStringExtra("file_path");
        // A null or empty url, or a null filePath, stops here before any dialog or download is
        // created.
        if (url == null || url.equals("") || filePath == null) {
            ToastUitl.showShort("转换失败");
            return;
        }
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在下载...");
        // Cancelable, so the user can close the dialog while the download goes on; the callbacks
        // still arrive afterwards.
        loadingAlertDialog.setCancelable(true);
        // The name given to DownloadUtil is the last segment of filePath, for example a.png for
        // /sdcard/out/a.png.
        DownloadUtil.get().download(this, url, filePath, new File(filePath).getName(), new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                // The listener may be called off the main thread, so dialog and view work is
                // posted with runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        // The dialog is cancelled first so it closes even when the activity has
                        // gone, and nothing after that runs on a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        //通知刷新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        // The media scan broadcast lets gallery apps pick up the newly written
                        // file.
                        intent.setData(Uri.fromFile(new File(filePath)));
                        sendBroadcast(intent);
                        ToastUitl.showShort("下载成功");
                        showPhoto(filePath);
                    }
                });
            }

            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        ToastUitl.showShort("下载失败");
                    }
                });
            }
        });
    }

    private void showPhoto(String filePath) {
        // decodeFile returns null for a missing or undecodable file instead of throwing, which the
        // toast branch handles.
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            ToastUitl.showShort("图片加载失败");
            return;
        }
        ivPhoto.setImageBitmap(bitmap);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }
}
