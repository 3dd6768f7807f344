/*
 * Lets the user choose a file, uploads it to a conversion service that is asked for xlsx output,
 * downloads the result into Download/excel, and then opens SwitchSuccessExcelActivity. The file
 * path arrives either as the "path" extra read in initView or from the system chooser in
 * onActivityResult; both store it in mPath, which clickConfirm requires. clickConfirm sets isEnter
 * and calls getFileText. That method creates an empty output file on a worker thread, posts a
 * multipart request with OkHttp, and passes the returned file location to downFile when the
 * response code is "200" and data is present. The font-panel and FileContract.View callbacks
 * either forward to richEditText or do nothing.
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

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.print.FontStyle;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccessExcelActivity;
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

public class Pdf2ExcelActivity extends BaseActivity<FilePresenter, FileModel> implements FileContract.View, FontStylePanel.OnFontPanelListener, RichEditText.OnSelectChangeListener {

    @BindView(R.id.richEditText)
    RichEditText richEditText;
    @BindView(R.id.iv_activity_pdf2_excel_file_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_activity_pdf2_excel_file_name)
    TextView tvName;
    @BindView(R.id.iv_activity_pdf2_excel_file_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_activity_pdf2_excel_confirm)
    Button btnConfirm;
    /**
     * Set to true only in clickConfirm; getFileText sends the upload only while it is true.
     */
    private boolean isEnter;
    /**
     * mPath is the selected file that clickConfirm acts on, and path is the file getFileText
     * uploads; clickConfirm copies mPath into path before it converts.
     */
    private String mPath;
    private String fileName;
    private String path;
    private String text;
    private String outPdfPath;
    private LoadingAlertDialog loadingAlertDialog;

    public static final int CHOOSE_REQUEST_CODE = 101;


    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The screen starts with no file shown and the confirm button disabled. The block below
        // fills in the file row when the launching intent carries a non-empty "path" extra.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
        mPath=getIntent().getStringExtra("path");
        if(mPath!=null&&!mPath.equals("")){
            path=mPath;
            // getFileName returns null for a path with no extension after the last '/'; the name
            // label then shows no text.
            fileName = getFileName(path);
            ivDelete.setVisibility(View.VISIBLE);
            ivIcon.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }


    @OnClick(R.id.iv_activity_pdf2_excel_file_delete)
    public void deleteFileChange() {
        // Hides the file row and disables the button, but mPath keeps its value.
        ivDelete.setVisibility(View.GONE);
        ivIcon.setVisibility(View.GONE);
        tvName.setText("");
        tvName.setVisibility(View.GONE);
        btnConfirm.setEnabled(false);
        btnConfirm.setText("请选择文件");
        btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_gray);
    }

    @OnClick(R.id.btn_activity_pdf2_excel_confirm)
    public void clickConfirm() {
        // Checks mPath rather than the label, because the label can be cleared while mPath is
        // still set.
        if (mPath != null&&!mPath.equals("")) {
            path=mPath;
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

    @OnClick(R.id.rl_activity_pdf2_excel_choose_file)
    public void clickChooseFile() {
        // Same permission check as in the file-list screen: when permission is missing, it only
        // requests it, and the chooser opens on a later tap.
        if (ContextCompat.checkSelfPermission(mContext,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);

        }
    }

    /**
     * 系统选择文件结束后返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This local variable hides the field of the same name. The field is assigned before the
        // emptiness check, so a null result from getPath still overwrites it, while mPath changes
        // only for a non-empty path.
        String path = "";
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (null != data) {
                Uri uri = data.getData();
                try {
                    path = FileUtil.getPath(this, uri);
                    this.path = path;
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }
                if (path != null && !path.equals("")) {
                    // 确认转换时使用所选文件
                    mPath = this.path;
                    fileName = getFileName(this.path);
                    ivDelete.setVisibility(View.VISIBLE);
                    ivIcon.setVisibility(View.VISIBLE);
                    tvName.setVisibility(View.VISIBLE);
                    tvName.setText(fileName);
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                }else {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                }
            }
        }
    }


    private void getFileText() {

        // The dialog can be dismissed by the user; dismissing it stops neither the worker thread
        // nor the request.
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if(path!=null){
            FileSizeUtil.getFileOrFilesSize(path, 2);

            // A worker thread does the file creation and the broadcast. The OkHttp call is
            // asynchronous, so the thread finishes once the request is enqueued.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The output name is fileName plus "_pdfTOexcel"; for example, "report"
                        // becomes ".../Download/excel/report_pdfTOexcel.xlsx". If fileName is
                        // null, string concatenation produces "null_pdfTOexcel".
                        String newFileName=fileName+"_pdfTOexcel";
                        // The empty target file is created first, so the path exists for the scan
                        // broadcast and is later overwritten by the download.
                        String filePath=createFile(Environment.getExternalStorageDirectory() +
                                "/Download" + File.separator + "excel", newFileName+".xlsx");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        File file = new File(filePath);
                        // A media scanner broadcast makes the file visible to other apps through
                        // MediaStore. It is sent here for the empty file and again after the
                        // download finishes.
                        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        if (isEnter) {
                            File f = new File(path);

                            //创建RequestBody，其中需要传入Content-Type
                            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), f);
                            // The form carries the session token from MyApplication.access_token,
                            // the target type "xlsx", and the file under its own name.
                            RequestBody requestBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("app_sso_token", MyApplication.access_token)
                                    .addFormDataPart("officeType","xlsx")
                                    .addFormDataPart("file",new File(path).getName(),fileBody)
                                    .build();
                            // app_check_token is computed by MyApplication.getToken from a
                            // constant string joined with MyUtils.getDate().
                            Request request = new Request.Builder()
                                    .url(Api.url("https://api.pdfconvert.example/app/office/pdfConvertOffice"))
                                    .addHeader("Content-Type", "application/json")
                                    .addHeader("app_check_token", MyApplication.getToken("YOUR_TOKEN_SALT" + MyUtils.getDate()))
                                    .post(requestBody)
                                    .build();

                            // Each timeout of 300 seconds gives the connect, upload and response
                            // phases up to five minutes apiece, for large files and slow
                            // conversions.
                            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                                    .connectTimeout(300, TimeUnit.SECONDS)//设置连接超时时间
                                    .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                                    .writeTimeout(300, TimeUnit.SECONDS)
                                    .build();

                            Call call = okHttpClient.newCall(request);
                            // OkHttp calls these callbacks on its own background thread, so toasts
                            // are posted back with runOnUiThread.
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

                                    // string() reads the whole body and closes it. A body that is
                                    // not JSON, a code that is missing or not "200", or no data is
                                    // treated as failure.
                                    String jsonData = response.body().string();
                                    BaseDataListBean baseDataListBean = null;
                                    try {
                                        baseDataListBean = GsonUtil.parseJsonToBean(jsonData, BaseDataListBean.class);
                                    } catch (Exception e) {
                                    }
                                    // Any of the four conditions counts as a failure: the JSON
                                    // could not be parsed, the code is missing, the code is not
                                    // "200", or there is no data.
                                    if (baseDataListBean == null || baseDataListBean.getCode() == null || !baseDataListBean.getCode().equals("200") || baseDataListBean.getData() == null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ToastUitl.showShort("转换失败");
                                            }
                                        });
                                        if (loadingAlertDialog != null) {
                                            loadingAlertDialog.cancel();
                                        }
                                    } else {
                                        // getYunFilePath gives the location to download from; the
                                        // result is written to the file created earlier.
                                        downFile(baseDataListBean.getData().getYunFilePath() ,filePath, new File(filePath).getName());
                                    }
                                }
                            });
                        }
                    }catch (Exception e){
                        // Catches exceptions raised on the worker thread before the request is
                        // enqueued, such as one from building the request body.
                        runOnUiThread(() -> ToastUitl.showShort("转换失败"));
                        loadingAlertDialog.cancel();
                    }
                }
            }).start();

        }

    }

    private void downFile(String url, String saveFilePath, String fileNameNew) {

        // The listener wraps each UI change in runOnUiThread, so it does not depend on which
        // thread DownloadUtil reports from.
        DownloadUtil.get().download(this, url, saveFilePath, fileNameNew, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {


                        // Scans the file again so MediaStore picks up the downloaded contents in
                        // place of the empty file.
                        File file = new File(saveFilePath);
                        Intent intent=new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);

                        Toast.makeText(Pdf2ExcelActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
                        if(loadingAlertDialog!=null){
                            loadingAlertDialog.cancel();
                        }

                        // The success screen receives the saved path and the new file name,
                        // including the .xlsx extension.
                        Intent successIntent=new Intent(Pdf2ExcelActivity.this, SwitchSuccessExcelActivity.class);
                        successIntent.putExtra("path",saveFilePath);
                        successIntent.putExtra("file_name",fileNameNew);
                        startActivity(successIntent);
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
                        Toast.makeText(Pdf2ExcelActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if(loadingAlertDialog!=null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });

            }
        });

    }

    /**
     * Builds "dir/file", creates the directory if it is missing, and then creates the empty file.
     * mkdir creates only the last level, so the parent must already exist. createNewFile does
     * nothing when the file exists, so repeating a conversion reuses the same name. Errors are
     * only logged, and the path is returned in any case. For example, ".../Download/excel" with
     * "a_pdfTOexcel.xlsx" gives ".../Download/excel/a_pdfTOexcel.xlsx".
     */
    public String createFile(String dir_path, String file_name) {

        String dir = String.format("%s", dir_path);
        String path = String.format("%s/%s", dir, file_name);
        try {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdir();
            }
            f = new File(path);
            Log.e("dir_path", dir);
            Log.e("file_path", path);
            f.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Takes the text between the last '/' and the last '.'. For example,
     * "/sdcard/Docs/report.v2.pdf" gives "report.v2". It returns null when either is missing or
     * the last '.' comes before the last '/', as in "/a.b/c".
     */
    public String getFileName(String path) {
        int start = path.lastIndexOf("/");
        int end = path.lastIndexOf(".");
        if (start != -1 && end > start) {
            return path.substring(start + 1, end);
        } else {
            return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf2_excel;
    }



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
     * Uses request code 0, which onActivityResult does not handle, because it acts only on
     * CHOOSE_REQUEST_CODE.
     */
    private void pickPicture() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");

        startActivityForResult(intent, 0);
    }

    @Override
    public void insertImg() {
    }

    @Override
    public void onFontStyleChang(FontStyle fontStyle) {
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
    public void onSelect(int selStart, int selEnd) {

    }

    @Override
    public void returnUpFileMap(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnUpFile(BaseDataListBean baseDataListBean) {


    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

}
