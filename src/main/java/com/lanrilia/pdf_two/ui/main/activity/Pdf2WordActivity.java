/*
 * Drives the PDF-to-Word screen. A source file comes either from a "path" intent extra or from the
 * system file chooser, and getFileText does the work on a worker thread: it creates an empty .docx
 * target under Download/word on external storage, uploads the source as a multipart form to a
 * conversion endpoint, downloads the returned file into that target and opens
 * SwitchSuccess2WordActivity. The fields path, mPath, fileName and isEnter are shared between the
 * UI callbacks and that worker, so a file must be selected (mPath set) before clickConfirm can
 * start an upload. A LoadingAlertDialog is created for each getFileText call and cancelled when
 * the worker, the request or the download ends. The class also forwards font-panel callbacks to
 * richEditText and keeps helpers that read text from a PDF or a text file.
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

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.print.FontStyle;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.mine.contract.FileContract;
import com.lanrilia.pdf_two.ui.mine.model.FileModel;
import com.lanrilia.pdf_two.ui.mine.presenter.FilePresenter;
import com.lanrilia.pdf_two.utils.FileSizeUtil;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.GsonUtil;
import com.lanrilia.pdf_two.utils.MyUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.utils.down.DownloadUtil;
import com.lanrilia.pdf_two.widget.print.FontStylePanel;
import com.lanrilia.pdf_two.widget.print.RichEditText;

import file_manager.view.LoadingAlertDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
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
 * pdf转word 页
 */
public class Pdf2WordActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener  {

    /**
     * Confirm button: gray and disabled until a file is known, then orange and enabled, either
     * from the intent extra in initView or from the worker in getFileText.
     */
    @BindView(R.id.btn_activity_pdf2_word_confirm)
    Button btnConfirm;
    //选择文件的请求码
    public static final int CHOOSE_REQUEST_CODE = 101;

    /**
     * Replaced on each getFileText call. The worker, OkHttp and download callbacks cancel
     * whichever instance the field holds at that moment.
     */
    private LoadingAlertDialog loadingAlertDialog;
    @BindView(R.id.iv_activity_word2_pdf_file_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_activity_word2_pdf_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_word2_pdf_file_name)
    TextView tvName;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    /**
     * Base name without folder or extension, e.g. "report" for "/a/b/report.pdf". It names the
     * output file as fileName + "TOword.docx".
     */
    private String fileName;
    /**
     * Filesystem path of the source file that getFileText uploads. It is set from mPath or from
     * the chooser result.
     */
    private String path;
    /**
     * Set to true by clickConfirm. The worker in getFileText uploads only while it is true.
     */
    private boolean isEnter;
    private String text;
    private String outPdfPath;
    /**
     * Remembered selection, taken from the intent extra or from a non-.docx chooser pick.
     * clickConfirm converts only when it is non-empty.
     */
    private String mPath;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_word;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void onFontStyleChang(FontStyle bean) {

    }

    @Override
    public void insertImg() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Start with no file row shown and the confirm button disabled and gray.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
        // A "path" extra preselects a file; a file picked later replaces it.
        mPath = getIntent().getStringExtra("path");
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

    @Override
    public void returnUpFile(BaseDataListBean baseData) {

    }

    @Override
    public void returnUpFileMap(BaseDataListBean baseData) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Clears only the views: path and mPath keep the old selection, and the disabled button is
     * what keeps clickConfirm from running.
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

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_pdf2_word_confirm)
    public void clickConfirm() {
        // Converts mPath: the file passed in by the intent, or the one picked through the chooser.
        if (mPath != null && !mPath.equals("")) {
            path = mPath;
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            // isEnter must be set before getFileText, because the worker thread only uploads when
            // it is true; the chooser path calls getFileText with isEnter still false and so only
            // creates the empty target file and closes the dialog.
            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        } else {
            ToastUitl.showShort("未选择文件");
        }
    }

    @OnClick(R.id.rl_activity_word2_pdf_choose_file)
    public void clickChooseFile() {
        int checkPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without storage permission, only the permission request (code 1) is issued. The chooser
        // opens on a tap made while the permission is granted.
        if (checkPermission != PackageManager.PERMISSION_GRANTED) {
            //没有权限，向用户请求权限
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"),
                    CHOOSE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择文件回调
        if (requestCode == CHOOSE_REQUEST_CODE && data != null && data.getData() != null) {
            // FileUtil.getPath turns the returned content Uri into a filesystem path. If it
            // throws, a toast is shown and the previous path and UI stay as they were.
            try {
                //得到文件的路径
                path = FileUtil.getPath(this, data.getData());
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }

            // Only a name ending in ".docx" is rejected, not a folder name containing it.
            if (path.endsWith(".docx")) {
                // At this point path already holds the rejected name, while mPath keeps the
                // earlier selection. The disabled button stops a conversion.
                ToastUitl.showLong("暂不支持转换docx");
                ivDelete.setVisibility(View.GONE);
                ivIcon.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
                btnConfirm.setEnabled(false);
                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
                btnConfirm.setText("请重新选择");
            } else {
                // For an accepted pick, mPath is updated so clickConfirm converts this file, and
                // getFileText runs at once to create the target file.
                fileName = getFileName(path);
                mPath = path;
                ivDelete.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(fileName);
                btnConfirm.setText("正在加载中");
                ToastUitl.showShort("正在加载文档，请稍后");
                getFileText();
            }
        }
    }

    /**
     * Shows a fresh cancelable loading dialog. When path is set, all file and network work runs on
     * a new thread so the UI thread is not blocked. That worker creates the target .docx,
     * re-enables confirm, asks the media scanner to index the target, and then either uploads or
     * just cancels the dialog.
     */
    private void getFileText() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path != null) {
            FileSizeUtil.getFileOrFilesSize(path, 2);
            new Thread(new Runnable() {
                public void run () {
                    try {
                        //创建word
                        String word_path_name = fileName +"TOword";
                        // Example: fileName "report" gives <external
                        // storage>/Download/word/reportTOword.docx. The file is created empty here
                        // and later filled by downFile.
                        String filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/word", word_path_name + ".docx");

                        // View changes go through runOnUiThread because this code runs on the
                        // worker thread.
                        runOnUiThread(() -> {
                            btnConfirm.setEnabled(true);
                            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                        });
                        //通知刷新
                        File file1 = new File(filePath);
                        // The media-scan broadcast makes the new file show up in media and file
                        // listings.
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(file1));
                        sendBroadcast(intent1);
                        if (isEnter) {
                            File file = new File(path);
                            // The upload sends the original source file as part "file" under its
                            // own name, together with the session token and the requested output
                            // type "docx".
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            MultipartBody multipartBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("app_sso_token", MyApplication.access_token)
                                    .addFormDataPart("officeType", "docx")
                                    .addFormDataPart("file", new File(path).getName(), fileBody)
                                    .build();
                            Request request = new Request.Builder()
                                    .url(Api.url("https://api.converter.example/app/office/pdfConvertOffice"))
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("app_check_token", MyApplication.getToken("APP_CHECK_SALT" + MyUtils.getDate()))
                                    .post(multipartBody)
                                    .build();
                            // Connect, read and write may each take up to 300 seconds before the
                            // call fails through onFailure.
                            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build();
                            // enqueue returns at once and OkHttp runs the callbacks on its own
                            // background thread, so the worker thread ends while the request is
                            // still in flight.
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
                                    // response.body().string() may be called only once; a non-JSON
                                    // body leaves the bean null and counts as a failure.
                                    BaseDataListBean baseDataListBean = null;
                                    try {
                                        baseDataListBean = GsonUtil.parseJsonToBean(response.body().string(), BaseDataListBean.class);
                                    } catch (Exception e) {
                                    }
                                    // Only the string code "200" with data counts as success.
                                    if (baseDataListBean != null && baseDataListBean.getCode() != null && baseDataListBean.getCode().equals("200") && baseDataListBean.getData() != null) {
                                        // The response's yunFilePath is downloaded into the
                                        // pre-created filePath, passing the target's name, e.g.
                                        // "reportTOword.docx".
                                        downFile(baseDataListBean.getData().getYunFilePath(), filePath, new File(filePath).getName());
                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUitl.showShort("转换失败");
                                            }
                                        });
                                        if (loadingAlertDialog != null) {
                                            loadingAlertDialog.cancel();
                                        }
                                    }
                                }
                            });
                        } else {
                            loadingAlertDialog.cancel();
                        }
                    } catch (Exception e) {
                        // An exception thrown while building or queuing the request ends the
                        // dialog and shows a failure toast.
                        runOnUiThread(() -> ToastUitl.showShort("转换失败"));
                        loadingAlertDialog.cancel();
                    }
                }
            }).start();
        }
    }

    /**
     * The parameters path and fileName shadow the fields of the same names: here path is the
     * remote file location and fileName is the target's name with its extension. Both listener
     * outcomes switch to the UI thread, toast and cancel the dialog. On success the target is also
     * rescanned and SwitchSuccess2WordActivity is opened with the extras "path" and "file_name".
     */
    private void downFile(String path, String saveFilePath, String fileName) {
        DownloadUtil.get().download(this, path, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        File file1 = new File(saveFilePath);
                        Intent intent1 = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent1.setData(Uri.fromFile(file1));
                        sendBroadcast(intent1);
                        Toast.makeText(Pdf2WordActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        Intent intent = new Intent(Pdf2WordActivity.this, SwitchSuccess2WordActivity.class);
                        intent.putExtra("path", saveFilePath);
                        intent.putExtra("file_name", fileName);
                        startActivity(intent);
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
                        Toast.makeText(Pdf2WordActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });
    }

    /* 读取pdf中文字 */
    public String readPdfContent(String pdf_path) {
        // iText numbers pages from 1, so the loop runs i = 1..pagenum. A 3-page PDF concatenates
        // the text of pages 1, 2 and 3 with no separator added between them.
        PdfReader reader = null;
        try {
            reader = new PdfReader(pdf_path);
            int pagenum = reader.getNumberOfPages();
            String text = "";
            for (int i = 1; i < pagenum + 1; i++) {
                text += PdfTextExtractor.getTextFromPage(reader, i); //从第一页开始读取
            }
            return text;
        } catch (IOException e) {

        } finally {
            // Runs both on success and on IOException; the IOException case then falls through to
            // return "".
            if (reader != null) {
                reader.close();
            }
        }
        return "";
    }

    /**
     * 创建一个文件
     */
    public String createFile(String dir, String name) {
        // Example: dir ".../Download/word" and name "reportTOword.docx" give
        // ".../Download/word/reportTOword.docx".
        String dir_path = String.format("%s", dir);
        String file_path = String.format("%s/%s", dir_path, name);
        try {
            File dire = new File(dir_path);
            // mkdir creates only the last folder, so it succeeds only when the parent (here
            // Download) already exists.
            if (!dire.exists()) {
                dire.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", dir_path);
            Log.e("file_path", file_path);
            // createNewFile leaves an existing file in place and returns false. That result and
            // any exception are ignored, and file_path is returned either way.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return file_path;
    }

    private void reportPdf(String str, String fileNameTemp, String filepath) {
        createPDF(str, fileNameTemp, filepath);
    }

    /**
     * 恢复按钮状态，通知刷新文件
     */
    private void createPDF(String url, String fileNameTemp, String filepath) {

        // Touches views, so callers must be on the UI thread. It re-enables confirm with the label
        // "点击转换".
        ToastUitl.showShort("加载成功，点击完成转换");

        btnConfirm.setEnabled(true);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        btnConfirm.setText("点击转换");

        //通知刷新
        File file = new File(filepath);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
        // When confirm has been pressed, the success screen opens with outPdfPath and the base
        // fileName.
        if (isEnter) {
            //跳转到成功页面
            Intent intent1 = new Intent(this, SwitchSuccess2WordActivity.class);
            intent1.putExtra("path", outPdfPath);
            intent1.putExtra("file_name", fileName);
            startActivity(intent1);
        }
        if (mPath != null) {
            if (btnConfirm.equals("点击转换")) {
                if (isEnter) {
                    //跳转到成功页面
                    Intent intent1 = new Intent(this, SwitchSuccess2WordActivity.class);
                    intent1.putExtra("path", outPdfPath);
                    intent1.putExtra("file_name", fileName);
                    startActivity(intent1);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the text between the last '/' and the last '.', e.g. "/a/b/report.pdf" gives
     * "report"; returns null when either is missing or the last '.' comes before the last '/'.
     */
    public String getFileName(String wholePath) {
        String start = "/";
        String end = ".";
        int start_num = wholePath.lastIndexOf(start);
        int end_num = wholePath.lastIndexOf(end);
        if (start_num != -1 && end_num > start_num) {
            return wholePath.substring(start_num + 1, end_num);
        } else {
            return null;
        }

    }

    /**
     * Reads the file line by line with the platform default charset and appends "\n" after every
     * line, so content "a\nb" with no trailing newline comes back as "a\nb\n". A directory or a
     * missing file yields "" and a read error yields what was read so far; each of these is only
     * logged.
     */
    public String ReadTxtFile(String strFilePath) {
        String content = ""; //文件内容字符串
        File file = new File(strFilePath);
        if (file.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            // try-with-resources closes the FileInputStream that the wrapping readers read
            // through.
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                //分行读取
                while ((line = buffreader.readLine()) != null) {
                    content += line + "\n";
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return content;
    }

    @Override
    public void onSelect(int selectionStart, int selectionEnd) {
    }

    /**
     * setBold and the other panel callbacks below pass the value straight to richEditText.
     */
    @Override
    public void setBold(boolean isBold) {
        richEditText.setBold(isBold);
    }

    @Override
    public void setItalic(boolean isItalic) {
        richEditText.setItalic(isItalic);
    }

    @Override
    public void setUnderline(boolean isUnderline) {
        richEditText.setUnderline(isUnderline);
    }

    @Override
    public void setStreak(boolean isStreak) {
        richEditText.setStreak(isStreak);
    }

    /**
     * Request code 0 differs from CHOOSE_REQUEST_CODE, so the file branch of onActivityResult does
     * not treat a returned image as the document.
     */
    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    @Override
    public void setFontSize(int fontSizeSp) {
        richEditText.setFontSize(fontSizeSp);
    }

    @Override
    public void setFontColor(int fontColor) {
        richEditText.setFontColor(fontColor);
    }
}
