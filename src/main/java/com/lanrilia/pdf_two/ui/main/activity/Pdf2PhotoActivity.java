/*
 * Lets the user pick a file, uploads it as multipart form data to a conversion endpoint, and opens
 * PhotoDetailsActivity with the result. A path arrives either as the "path" intent extra read in
 * initView or from the picker result in onActivityResult; both fill the shared path field and
 * enable the confirm button. clickConfirm sets isEnter and calls getFileText. On a worker thread,
 * getFileText creates an empty .png under external Download/image, posts the request through
 * OkHttp and, on response, hands the returned path and the .png path to the details screen, then
 * finishes. The loading dialog field is shared with downFile's callbacks, which cancel it.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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

public class Pdf2PhotoActivity extends BaseActivity {
    @BindView(R.id.btn_activity_pdf2_photo_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_activity_word2_pdf_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_word2_pdf_file_name)
    TextView tvName;
    @BindView(R.id.iv_activity_word2_pdf_file_delete)
    ImageView ivDelete;
    /**
     * Base name from getFileName, shown in tvName and used to build the output file name; null
     * when path has no '/' or no extension after it.
     */
    private String fileName;
    /**
     * Set to true only in clickConfirm; the worker in getFileText uploads only when it is true.
     */
    private boolean isEnter;
    /**
     * Replaced by a new dialog on each getFileText call, so the callbacks cancel whichever dialog
     * was created last.
     */
    private LoadingAlertDialog loadingAlertDialog;
    private String text;
    private String outPdfPath;
    private String mPath;
    /**
     * Absolute path of the selected file, read by clickConfirm and by the upload worker thread.
     */
    private String path;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_photo;
    }

    /**
     * The binding class calls this and back() one after the other for a single click on the back
     * view.
     */
    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        this.finish();
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        this.finish();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setVisibility(View.GONE);
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        // A caller can preselect a file with this extra and skip the picker.
        mPath = getIntent().getStringExtra("path");
        // With a missing or empty extra, every file view stays hidden and confirm keeps its layout
        // state.
        if (mPath != null && !mPath.equals("")) {

            path = mPath;
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    /**
     * Clears only the views and disables confirm; path keeps its value until a new pick replaces
     * it and enables confirm again.
     */
    @OnClick(R.id.iv_activity_word2_pdf_file_delete)
    public void deleteFileChange() {
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setText("");
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setText("请选择文件");
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
    }

    @OnClick(R.id.btn_activity_pdf2_photo_confirm)
    public void clickConfirm() {

        // Because deleteFileChange hides the views but keeps path, the views are shown again here
        // before converting.
        if (path != null && !path.equals("")) {
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        } else {
            ToastUitl.showShort("未选择文件");
        }
    }

    //选择转换的文件
    @OnClick(R.id.rl_activity_pdf2_photo_switch_one)
    public void clickChooseFile() {
        // Without the storage permission this only requests it (request code 1) and returns
        // without opening the picker, so the user has to tap again.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent target = new Intent(Intent.ACTION_GET_CONTENT);
            target.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            target.setType("*/*");
            target.addCategory(Intent.CATEGORY_OPENABLE);
            Intent intent = Intent.createChooser(target, "请选择要打开的文件");
            startActivityForResult(intent, CHOOSE_REQUEST_CODE);
        }
    }

    public static final int CHOOSE_REQUEST_CODE = 101;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data are checked; resultCode is not examined.
        if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
            Uri uri = data.getData();
            try {
                // FileUtil resolves the content Uri to a filesystem path. If it throws, the
                // assignment never happens and path keeps its previous value.
                path = FileUtil.getPath(this, uri);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }
            // Only tvName is shown here; ivIcon and ivDelete become visible later in clickConfirm.
            if (path != null && !path.equals("")) {
                fileName = getFileName(path);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(fileName);
                btnConfirm.setEnabled(true);
                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                ToastUitl.showShort("正在加载文档，请稍后");
            } else {
                ToastUitl.showShort("没有获取到文件路径，请重试");
            }

        }
    }

    //上传pdf文件并转换为图片
    private void getFileText() {
        // setCancelable(true) lets the user dismiss the dialog while the request is still running.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            //文件大小
            FileSizeUtil.getFileOrFilesSize(path, 2);
            // File creation and request setup run off the main thread; UI changes are posted back
            // with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: fileName "doc" gives "doc_pdf转图片.png". When fileName is null,
                        // Java string concatenation yields "null_pdf转图片".
                        String newFileName = fileName + "_pdf转图片";
                        // createFile returns the intended path even when the directory or file
                        // could not be created.
                        final String filePath =
                                createFile(Environment.getExternalStorageDirectory() + "/Download/" + "image", newFileName + ".png");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);

                            }
                        });
                        // If isEnter is false, no request is sent and the dialog stays open.
                        if (isEnter) {
                            File file = new File(path);
                            //将文件转化为RequestBody
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            String url = Api.url("https://api.pdf-convert.example/pdf/toImage");
                            MultipartBody multipartBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("file", new File(path).getName(), requestBody)
                                    .build();
                            final Request request = new Request.Builder()
                                    .url(url)
                                    .post(multipartBody)
                                    .build();
                            // Connect, read and write each get 300 seconds before OkHttp reports a
                            // timeout to onFailure.
                            OkHttpClient client = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)//设置连接超时时间
                                    .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build();
                            // enqueue runs the callbacks on an OkHttp background thread, which is
                            // why the toast is posted to the UI thread.
                            client.newCall(request).enqueue(new Callback() {
                                @Override
                                public void onFailure(Call call, IOException e) {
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
                                    if (loadingAlertDialog != null) {
                                        loadingAlertDialog.cancel();
                                    }
                                    //解析返回的数据
                                    BaseDataListBean bean = null;
                                    try {
                                        // Any read or parse error is swallowed and leaves bean
                                        // null.
                                        bean = GsonUtil.parseJsonToBean(response.body().string(), BaseDataListBean.class);
                                    } catch (Exception e) {
                                    }
                                    //跳转图片详情页 (without data it shows the failure)
                                    Intent intent = new Intent(Pdf2PhotoActivity.this, PhotoDetailsActivity.class);
                                    // The extra is null when parsing failed or the response had no
                                    // data; otherwise it is the getYunFilePath value.
                                    intent.putExtra("photo_body", bean == null || bean.getData() == null ? null : bean.getData().getYunFilePath());
                                    // The empty .png created above is passed along as the local
                                    // target path.
                                    intent.putExtra("file_path", filePath);
                                    startActivity(intent);
                                    // Finishing removes this screen, so going back from the
                                    // details screen skips it.
                                    finish();
                                }
                            });
                        }
                    } catch (Exception e) {
                    }
                }
            }).start();
        }

    }

    //下载文件
    private void downFile(String urlString, String saveFilePath, String fileName) {
        // Both outcomes are posted with runOnUiThread before the Toast and dialog are touched.
        DownloadUtil.get().download(this, urlString, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file = new File(saveFilePath);
                        // The media scanner broadcast makes the saved file show up for gallery and
                        // file apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        Toast.makeText(Pdf2PhotoActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(Pdf2PhotoActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }

                    }
                });
            }
        });
    }

    // 生成文件
    public String createFile(String dir_path, String file_name) {
        String dir = String.format("%s", dir_path);
        // Example: dir "/sdcard/Download/image" and name "doc.png" give
        // "/sdcard/Download/image/doc.png".
        String file_path = String.format("%s/%s", dir, file_name);
        try {
            File file_dir = new File(dir);
            if (!file_dir.exists()) {
                // mkdir creates only the last directory; if its parent is missing, it fails and
                // createNewFile below throws, which the catch logs.
                file_dir.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", dir);
            Log.e("file_path", file_path);
            // createNewFile does nothing and returns false when the file already exists, so an
            // earlier output with the same name is kept.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Returns the name between the last '/' and the last '.'. Example: "/a/b/doc.pdf" gives "doc".
     * Returns null when there is no '/', or no '.' after the last '/'.
     */
    public String getFileName(String pathandname) {
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        // A hidden file such as "/a/.x" gives start 2 and end 3, so an empty string is returned.
        if (start != -1 && end > start) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }
    }
}
