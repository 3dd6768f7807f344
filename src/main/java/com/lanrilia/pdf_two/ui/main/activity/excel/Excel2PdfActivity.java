/*
 * Lets the user pick a file, either through the launching intent's "path" extra or the system file
 * chooser, and has a remote service turn it into a PDF. Choosing a file stores its path in mPath
 * and shows its name. clickConfirm copies mPath into path, sets isEnter and calls getFileText,
 * which creates an empty PDF, uploads the source with OkHttp and, on a good reply, passes the
 * returned cloud path to downFile to fill that PDF and open a success screen. The font-panel
 * callbacks only forward styles to richEditText.
 */
package com.lanrilia.pdf_two.ui.main.activity.excel;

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
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccess2WordActivity;
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccessActivity;
import com.lanrilia.pdf_two.ui.mine.contract.FileContract;
import com.lanrilia.pdf_two.ui.mine.model.FileModel;
import com.lanrilia.pdf_two.ui.mine.presenter.FilePresenter;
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
 * The FileContract.View callbacks at the end of the class are empty. Conversion results therefore
 * come from the OkHttp call in getFileText, not from the presenter.
 */
public class Excel2PdfActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {
    /**
     * onActivityResult matches this code; pickPicture uses 0 instead, which that method ignores.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    @BindView(R.id.iv_activity_excel2_pdf_file_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_activity_excel2_pdf_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_excel2_pdf_file_name)
    TextView tvName;
    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.btn_activity_excel2_pdf_confirm)
    Button btnConfirm;
    /**
     * A new dialog is made on each getFileText call. It is cancelled from OkHttp callback threads,
     * the worker thread's catch block and downFile's UI runnables.
     */
    private LoadingAlertDialog loadingAlertDialog;
    private String text;
    private String fileName;
    /**
     * Working copy of the source path. onActivityResult overwrites it even for a rejected .docx
     * pick, so clickConfirm reloads it from mPath before converting.
     */
    private String path;
    /**
     * The accepted source path. It is set from the "path" extra or by a non-.docx pick, and
     * deleteFileChange does not clear it.
     */
    private String mPath;
    private String outPdfPath;
    /**
     * Set to true only in clickConfirm and never reset. getFileText uploads only when it is true,
     * and createPDF opens its success screen only when it is true.
     */
    private boolean isEnter;


    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }
    /**
     * Links mPresenter to this view and to mModel.
     */
    @Override
    public void initPresenter() {
        //初始化Presenter和Model
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_excel2_pdf;
    }

    @Override
    public void initView() {
        // The screen starts in the no-file state: file row hidden and confirm button gray and
        // disabled. The block below switches it to the ready state when the launching intent
        // carries a non-empty "path" extra.
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
        mPath = getIntent().getStringExtra("path");
        if(mPath != null && !mPath.equals("")) {
            path = mPath;
            // Null when the path has no extension. TextView then shows empty text.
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
     * Only the views are reset. mPath keeps the earlier choice, so it is the disabled button that
     * stops a conversion from starting.
     */
    @OnClick(R.id.iv_activity_excel2_pdf_file_delete)
    public void deleteFileChange(){
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setText("");
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setText("请选择文件");
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
    }

    /**
     * Converts mPath: the file passed in through the "path" extra, or the one picked later in
     * onActivityResult.
     */
    @OnClick(R.id.btn_activity_excel2_pdf_confirm)
    public void clickConfirm(){
        if(mPath != null && !mPath.equals("")) {
            // Restores path from mPath so a .docx left in path by a rejected pick is never
            // uploaded.
            path = mPath;
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            // Must be set before getFileText, because the worker thread reads it to decide whether
            // to upload.
            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        }else{
            ToastUitl.showShort("未选择文件");
        }

    }

    @OnClick(R.id.rl_activity_excel2_pdf_choose_file)
    public void clickChooseFile(){
        //判断有没有写文件的权限
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // When the permission is missing, the user is only asked for it with request code 1.
            // This class does not reopen the chooser after a grant, so the user taps again.
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            //有读写的权限，执行打开文件夹
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(
                    Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. A cancelled chooser arrives here with null data and is
        // stopped by the null check below.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (data == null) {
                //没有从文件选择器中返回数据
                return;
            } else {
                Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
                try {
                    // FileUtil.getPath converts the content URI to a file path. If it throws, the
                    // method returns with path and mPath unchanged.
                    path = FileUtil.getPath(this, uri);
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }
                // Only a name ending in ".docx" is rejected, not a folder name containing it.
                if(path.endsWith(".docx")){
                    ToastUitl.showLong("暂不支持转换docx");
                    ivDelete.setVisibility(View.GONE);
                    ivIcon.setVisibility(View.GONE);
                    tvName.setVisibility(View.GONE);
                    btnConfirm.setEnabled(false);
                    btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
                    btnConfirm.setText("请重新选择");
                    return;
                }
                fileName = getFileName(path);
                // mPath changes only after the .docx check, so a rejected pick leaves the earlier
                // accepted file in mPath.
                mPath = path;
                ivDelete.setVisibility(View.VISIBLE);
                ivIcon.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(fileName);
                btnConfirm.setEnabled(true);
                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
            }
        }
    }

    /**
     * Shows a cancelable loading dialog and does the file and network work off the UI thread.
     * Every exit path from the request closes the dialog, and so does an exception thrown inside
     * the thread, with a failure toast.
     */
    private void getFileText(){
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        // Dismissing the dialog does not stop the thread or the HTTP call.
        loadingAlertDialog.setCancelable(true);
        if(path != null){
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // For example, fileName "report" gives the output file
                        // "report_excelTOpdf.pdf" in the Download/pdf folder of external storage.
                        String fileNameE = fileName + "_excelTOpdf";
                        String outPdf = Environment.getExternalStorageDirectory()+"/Download/pdf";
                        // createFile returns the path even when it could not create the directory
                        // or file, so a failure shows up later, during the download.
                        String outPdfPathT = createFile(outPdf, fileNameE + ".pdf");
                        // View changes must happen on the UI thread, so this worker thread posts
                        // them.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });
                        File file = new File(outPdfPathT);
                        // Announces the still-empty placeholder to the media scanner. downFile
                        // scans the same path again once the download has filled it.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        intent.setData(contentUri);
                        sendBroadcast(intent);
                        if(isEnter){
                            File file1 = new File(path);
                            // The form has two parts: the token and the source file under its own
                            // name, for example "report.xls".
                            RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("app_sso_token", MyApplication.access_token)
                                    .addFormDataPart("file", new File(path).getName(),body)
                                    .build();
                            Request request = new Request.Builder()
                                    .url(Api.url("https://api.example/app/office/officeConvertPdf"))
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("app_check_token", MyApplication.getToken("YOUR_CHECK_TOKEN_SALT"+ MyUtils.getDate()))
                                    .post(requestBody)
                                    .build();
                            // A fresh client is built for each conversion. With 300-second
                            // connect, read and write timeouts, a slow upload or conversion can
                            // take up to five minutes per phase before onFailure runs.
                            OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)
                                    .readTimeout(300, TimeUnit.SECONDS)
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build();

                            Call call = mOkHttpClient.newCall(request);
                            // enqueue returns at once and runs the callbacks on OkHttp's threads,
                            // which is why toasts go through runOnUiThread.
                            call.enqueue(new Callback() {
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
                                    // The call succeeds only when the JSON code is the string
                                    // "200" and data is there; a body that is not JSON fails. The
                                    // converted file is then fetched from the returned cloud path
                                    // into the placeholder PDF created above.
                                    BaseDataListBean baseListBean = null;
                                    try {
                                        baseListBean = GsonUtil.parseJsonToBean(response.body().string(),BaseDataListBean.class);
                                    } catch (Exception e) {
                                    }
                                    if(baseListBean != null && baseListBean.getCode() != null && baseListBean.getCode().equals("200") && baseListBean.getData() != null){
                                        // outPdfPathT is captured from the worker thread, so the
                                        // download overwrites the placeholder created above. The
                                        // file name passed is the placeholder's, extension
                                        // included.
                                        downFile(baseListBean.getData().getYunFilePath(),outPdfPathT,new File(outPdfPathT).getName());
                                    }else{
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
                        }
                    } catch (Exception e) {
                        // Only catches errors from the synchronous part: file creation and request
                        // building, for example a source file that cannot be read. Errors in the
                        // enqueued callbacks do not reach it.
                        runOnUiThread(() -> ToastUitl.showShort("转换失败"));
                        loadingAlertDialog.cancel();
                    }
                }
            }).start();
        }
    }

    /**
     * The fileName parameter shadows the field and carries the ".pdf" name. Both listener outcomes
     * post to the UI thread before touching views and the dialog.
     */
    private void downFile(String yunPath,String saveFilePath,String fileName) {
        DownloadUtil.get().download(Excel2PdfActivity.this, yunPath, saveFilePath, fileName, new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //触发系统文件扫描
                        File file = new File(saveFilePath);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri contentUri = Uri.fromFile(file);
                        intent.setData(contentUri);
                        sendBroadcast(intent);

                        // Order on success: scan the filled file, show a toast, close the dialog,
                        // then open SwitchSuccessActivity with the PDF path and its name as
                        // extras.
                        Toast.makeText(Excel2PdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        Intent intent1 = new Intent(Excel2PdfActivity.this, SwitchSuccessActivity.class);
                        intent1.putExtra("path",saveFilePath);
                        intent1.putExtra("file_name",fileName);
                        startActivity(intent1);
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
                        // The empty placeholder from createFile stays on disk after a failed
                        // download.
                        Toast.makeText(Excel2PdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * Joins the text of every page with no separator between pages and returns "" on an
     * IOException. The reader is closed in every case.
     */
    public String readPdfContent(String path){
        PdfReader reader = null;
        try {
            reader = new PdfReader(path);
            int numberOfPages = reader.getNumberOfPages();
            String strText="";
            // PdfReader numbers pages from 1, so the bound is numberOfPages + 1. For 3 pages the
            // loop reads pages 1, 2 and 3.
            for (int page=1;page<numberOfPages+1;page++) {
                strText += PdfTextExtractor.getTextFromPage(reader, page);
            }
            return strText;
        } catch (IOException e) {
            return "";
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
    }



    /**
     * Returns dir + "/" + fileName whether or not creation succeeded. For example,
     * ("/x/Download/pdf", "a.pdf") gives "/x/Download/pdf/a.pdf".
     */
    public String createFile(String dir, String fileName) {
        String dir_path = String.format("%s", dir);
        String file_path = String.format("%s/%s", dir_path, fileName);

        try {
            File file_dir = new File(dir_path);

            if (!file_dir.exists()) {
                // mkdir makes only the last folder level, so the parent folder must already exist.
                file_dir.mkdir();
            }
            File file = new File(file_path);
            Log.e("dir_path", dir_path);
            Log.e("file_path", file_path);
            // createNewFile leaves an existing file alone and returns false, so a second
            // conversion of the same name reuses that file.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    private void reportPdf(String s,String name,String filePath) {
        createPDF(s,name,filePath);
    }

    /**
     * Touches btnConfirm, so it must run on the UI thread. It resets the button to its ready
     * state, scans filePath and, when isEnter is set, opens SwitchSuccess2WordActivity with
     * outPdfPath.
     */
    private void createPDF(String txt, String name,String filePath) {
            ToastUitl.showShort("加载成功，点击完成转换");
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
            btnConfirm.setText("点击转换");
            File file = new File(filePath);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri contentUri = Uri.fromFile(file);
            intent.setData(contentUri);
            sendBroadcast(intent);
            if(isEnter){
                Intent intent1 = new Intent(Excel2PdfActivity.this, SwitchSuccess2WordActivity.class);
                intent1.putExtra("path",outPdfPath);
                intent1.putExtra("file_name",fileName);
                startActivity(intent1);
            }
            if(mPath != null && btnConfirm.equals("点击转换")) {
                if(isEnter) {
                    Intent intent1 = new Intent(Excel2PdfActivity.this, SwitchSuccess2WordActivity.class);
                    intent1.putExtra("path", outPdfPath);
                    intent1.putExtra("file_name", fileName);
                    startActivity(intent1);
                }
            }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the part between the last '/' and the last '.'. For example, "/sdcard/a/report.xls"
     * gives "report". It returns null when either character is missing or the last '.' comes
     * before the last '/'.
     */
    public String getFileName(String pathandname) {
        int start=pathandname.lastIndexOf("/");
        int end=pathandname.lastIndexOf(".");
        if(start!=-1 && end>start){
            return pathandname.substring(start+1,end);
        }else{
            return null;
        }
    }

    /**
     * Reads the file line by line with the platform default charset. A "\n" is added after every
     * line, so the result ends with a newline even if the file does not. Returns "" for a
     * directory or on a read error.
     */
    public String ReadTxtFile(String strFilePath)
    {
        String content = ""; //文件内容字符串
        //打开文件
        File file = new File(strFilePath);
        //如果path是传递过来的参数，可以做一个非目录的判断
        if (file.isDirectory())
        {
            Log.d("TestFile", "The File doesn't not exist.");
        }
        else
        {
            // Closing instream through try-with-resources also ends use of the reader chain
            // wrapped around it.
            try (InputStream instream = new FileInputStream(file)) {
                InputStreamReader inputreader
                        = new InputStreamReader(instream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line = "";
                //分行读取
                while (( line = buffreader.readLine()) != null) {
                    content += line + "\n";
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile",e.getMessage());
            }
        }
        return content;
    }

    /**
     * The font-panel callbacks below pass each style change straight to richEditText, which
     * applies it.
     */
    @Override
    public void setBold(boolean bold) {
        richEditText.setBold(bold);
    }

    @Override
    public void setItalic(boolean italic) {
        richEditText.setItalic(italic);
    }

    @Override
    public void setUnderline(boolean underline) {
        richEditText.setUnderline(underline);
    }

    @Override
    public void setStreak(boolean streak) {
        richEditText.setStreak(streak);
    }

    @Override
    public void insertImg() {
    }

    /**
     * Uses request code 0, which onActivityResult does not handle, so a picture chosen here is
     * dropped.
     */
    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 0);
    }

    @Override
    public void setFontSize(int size) {
        richEditText.setFontSize(size);
    }

    @Override
    public void setFontColor(int color) {
        richEditText.setFontColor(color);
    }

    @Override
    public void onFontStyleChang(FontStyle style) {

    }

    @Override
    public void onSelect(int selStart, int selEnd) {

    }

    /**
     * The FileContract.View callbacks from here to the end do nothing, so presenter loading and
     * upload results have no effect on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void returnUpFile(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnUpFileMap(BaseDataListBean baseDataListBean) {

    }
}
