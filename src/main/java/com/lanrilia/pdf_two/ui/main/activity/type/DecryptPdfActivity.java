/*
 * Sends a chosen file and a typed password to a remote decrypt endpoint and saves the returned
 * file next to the input. The path comes from the "path" extra in initView or from the chooser in
 * onActivityResult. clickConfirm checks the password and starts getFileText, which uploads with
 * OkHttp from a worker thread. The response callback computes outPdfPath and calls downFile, whose
 * callbacks read the same field, send a media-scan broadcast and close the loading dialog. path,
 * outPdfPath and loadingAlertDialog are shared by the UI thread and these callbacks, and UI
 * updates are posted back with runOnUiThread.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.utils.FileSizeUtil;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.GsonUtil;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.utils.down.DownloadUtil;

import file_manager.view.LoadingAlertDialog;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the chosen file with a password to the decrypt service. It then downloads the result
 * next to the input, with "_加密" in the path replaced by "_解密", or "_解密" added before the
 * extension when the path has no "_加密".
 */
public class DecryptPdfActivity extends BaseActivity {
    /**
     * onActivityResult matches this code to the chooser opened by either pick area.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    @BindView(R.id.btn_activity_decrypt_pdf_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_activity_decrypt_pdf_switch_name)
    TextView tvName;
    @BindView(R.id.et_activity_decrypt_pdf_password)
    EditText etPassword;

    /**
     * Holds only the "path" extra; path is the field the upload and the output name are built
     * from.
     */
    private String mPath;
    private String fileName;
    private String path;
    private String text;
    /**
     * Written in onResponse before downFile starts, then read by onDownloadSuccess for the media
     * scan; a later upload that finishes overwrites it.
     */
    private String outPdfPath;
    private boolean isEnter;
    /**
     * A new dialog is created on every confirm; each outcome callback cancels whichever dialog
     * this field holds at that moment.
     */
    private LoadingAlertDialog loadingAlertDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_decrypt_pdf;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The binding calls clickBack and then back for one tap, so both run.
     */
    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }


    /**
     * A non-empty "path" extra preselects the file and enables the confirm button; a password must
     * still be typed before confirm goes on.
     */
    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setVisibility(View.GONE);
        mPath = getIntent().getStringExtra("path");
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);

            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    /**
     * The password is trimmed, so "  " counts as empty and stops here before any dialog opens.
     * getFileText reads the field again when it builds the form, so the text sent is the trimmed
     * text at that moment.
     */
    @OnClick(R.id.btn_activity_decrypt_pdf_confirm)
    public void clickConfirm() {
        if (path != null && !path.equals("")) {
            String password = etPassword.getText().toString().trim();
            if (password.equals("")) {
                ToastUitl.showShort("密码不同或者为空");
                return;
            }
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        } else {
            ToastUitl.showShort("未选择文件");
        }
    }


    /**
     * No MIME filter is set, so the chooser offers any openable file. Without storage permission
     * this only requests it with code 1 and opens nothing.
     */
    @OnClick(R.id.rl_activity_decrypt_pdf_switch_one)
    public void clickChooseFile() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            //启动系统组件 选择文件
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    /**
     * Same chooser as clickChooseFile, bound to a second view.
     */
    @OnClick(R.id.ll_activity_decrypt_pdf_switch_two)
    public void clickChooseFileTwo() {
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
        } else {
            //启动系统组件 选择文件
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST_CODE:
                // Only a null Intent is screened out, which is what a cancelled chooser normally
                // gives. If resolving the URI throws, path keeps its earlier value and the method
                // stops.
                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        path = FileUtil.getPath(this, uri);
                    } catch (Exception e) {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                        return;
                    }
                    fileName = getFileName(path);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    ToastUitl.showShort("正在加载文档，请稍后");
                }
                break;
        }
    }


    /**
     * The dialog is cancelable, but cancelling it only hides it. The queued upload keeps running,
     * and its callbacks still cancel the dialog and may start the download.
     */
    private void getFileText() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            FileSizeUtil.getFileOrFilesSize(path, 2);
            // The request is built and enqueued on a new thread; the button update is posted with
            // runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });
                        // isEnter is only ever set to true, by clickConfirm just before this
                        // method runs, so this branch runs on every confirm.
                        if (isEnter) {
                            File file = new File(path);
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

                            // Form fields: "file" carries the bytes under the input's file name,
                            // such as "a_加密.pdf", and "password" carries the trimmed text.
                            MultipartBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("file", new File(path).getName(), fileBody)
                                    .addFormDataPart("password", etPassword.getText().toString().trim())
                                    .build();
                            Request request = new Request.Builder().url(Api.url("https://api.example/pdf/decrypt")).post(requestBody).build();
                            //创建OkHttpClient对象
                            /**注意，对于上传文件和下载文件的请求，
                             * 为了让文件传输有足够的时间，需要设置时间，比如设置成5分钟*/
                            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)//设置连接超时时间
                                    .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                                    .writeTimeout(300, TimeUnit.SECONDS)//设置写的超时时间
                                    .build();
                            //创建Call对象，并添加到调度中
                            okHttpClient.newCall(request).enqueue(new Callback() {
                                // enqueue returns at once, and OkHttp calls onFailure or
                                // onResponse on its own thread, which is why toasts and the
                                // download start are posted with runOnUiThread.
                                @Override
                                public void onFailure(Call call, IOException e) {
                                    // On a network failure no file is written and path stays
                                    // chosen, so confirm can be tapped again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUitl.showShort("服务器通讯失败");
                                        }
                                    });
                                    if (loadingAlertDialog != null) {
                                        loadingAlertDialog.cancel();
                                    }
                                }

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // body().string() reads the whole body and closes it, so it
                                    // can be called only once. A body that is not JSON leaves the
                                    // bean null and counts as a failure.
                                    String jsonString = response.body().string();
                                    BaseDataListBean parsed = null;
                                    try {
                                        parsed = GsonUtil.parseJsonToBean(jsonString, BaseDataListBean.class);
                                    } catch (Exception e) {
                                    }
                                    // Copied into a variable that is never reassigned, so the
                                    // UI-thread Runnable can capture it; parsed is reassigned in
                                    // the try and cannot be captured.
                                    BaseDataListBean dataListBean = parsed;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Success means the string code "200" with data.
                                            // Otherwise the server msg is shown and the dialog
                                            // closes. On success the dialog stays open until the
                                            // download callback.
                                            if (dataListBean != null && dataListBean.getCode() != null && dataListBean.getCode().equals("200") && dataListBean.getData() != null) {
                                                // Target is the input path with "_加密" replaced, e.g.
                                                // "/x/a_加密.pdf" becomes "/x/a_解密.pdf"; without it
                                                // "/x/a.pdf" becomes "/x/a_解密.pdf", so the input is
                                                // never overwritten. The last argument is just the
                                                // file name.
                                                outPdfPath = path.contains("_加密") ? path.replace("_加密", "_解密") : path.replaceFirst("(\\.[^./]*)?$", "_解密$1");
                                                // More regex cases: "/x/a" has no extension and
                                                // becomes "/x/a_解密". In "/x/v1.2/a" the group cannot
                                                // cross "/", so the result is "/x/v1.2/a_解密".
                                                // getYunFilePath is passed as the download URL.
                                                downFile(dataListBean.getData().getYunFilePath(), outPdfPath, new File(outPdfPath).getName());
                                            } else {
                                                // If parsing failed, the generic failure text is
                                                // shown; otherwise the server's msg is shown.
                                                ToastUitl.showShort(dataListBean == null ? "服务器通讯失败" : "" + dataListBean.getMsg());
                                                if (loadingAlertDialog != null) {
                                                    loadingAlertDialog.cancel();
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    } catch (Exception e) {

                    }
                }

            }).start();
        }
    }

    /**
     * savePath is the full output path and fileName is only its last part, both taken from
     * outPdfPath. Each listener callback is wrapped in runOnUiThread so it works whichever thread
     * DownloadUtil calls it from.
     */
    private void downFile(String url, String savePath, String fileName) {
        DownloadUtil.get().download(this, url, savePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DecryptPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        File file = new File(outPdfPath);
                        // The scan broadcast makes the new file visible to other apps. Its path is
                        // the one onResponse derived from path.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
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
                        // On failure the dialog closes and no media scan is sent.
                        Toast.makeText(DecryptPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });
    }


    /**
     * Builds "<path>/<fileName>", creates the directory with mkdir (one level only) and then an
     * empty file if none exists. Errors are printed and swallowed, and the path string is returned
     * either way. For example, ("/sdcard/out", "b.pdf") gives "/sdcard/out/b.pdf".
     */
    public String createFile(String path, String fileName) {
        String dir_path = String.format("%s", path);
        String file_path = String.format("%s/%s", dir_path, fileName);

        try {
            File file = new File(dir_path);
            if (!file.exists()) {
                file.mkdir();
            }
            File file1 = new File(file_path);
            Log.e("dir_path", dir_path);
            Log.e("file_path", file_path);
            file1.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 取路径中最后一个"/"与最后一个"."之间的文件名，不含扩展名
    public String getFileName(String filePath) {
        // Example: "/sdcard/a_加密.pdf" gives "a_加密". Returns null when there is no "/" or no "."
        // after the last "/".
        int start = filePath.lastIndexOf("/");
        int end = filePath.lastIndexOf(".");
        // end > start also rejects a "." that appears only in a directory name, so "/a.b/c" gives
        // null.
        if (start != -1 && end > start) {
            start++;
            return filePath.substring(start, end);
        }
        return null;
    }

}
