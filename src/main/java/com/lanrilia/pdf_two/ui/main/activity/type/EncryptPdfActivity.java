/*
 * Lets the user pick a PDF, type a password twice and save an AES-128 encrypted copy. A path comes
 * either from the "path" intent extra read in initView or from the system file picker handled in
 * onActivityResult, and both store it in path and show its base name in tvName. clickConfirm
 * checks the passwords and sets isEnter before calling getFileText, which shows a loading dialog
 * and runs iText on a worker thread, posting toasts and button changes back with runOnUiThread.
 * Encrypted files go to Download/pdf under external storage, and the media scanner is told about
 * each one.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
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

import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfGState;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.utils.FileSizeUtil;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.utils.down.DownloadUtil;

import file_manager.view.LoadingAlertDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class EncryptPdfActivity extends BaseActivity {

    /**
     * Request code shared by both picker launches; onActivityResult ignores results that carry any
     * other code.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    @BindView(R.id.btn_activity_encrypt_pdf_confirm)
    Button btnConfirm;

    @BindView(R.id.et_activity_encrypt_pdf_password)
    EditText etPassword;

    @BindView(R.id.et_activity_encrypt_pdf_repassword)
    EditText etRePassword;

    @BindView(R.id.tv_activity_encrypt_pdf_switch_name)
    TextView tvName;

    private String text;

    /**
     * Filesystem path of the chosen PDF, set by initView or onActivityResult. While it is null or
     * empty, clickConfirm refuses to run.
     */
    private String path;
    /**
     * Base name without extension, from getFileName; it also forms the output file name.
     */
    private String fileName;
    /**
     * Set only to true, in clickConfirm just before getFileText; the worker thread checks it
     * before encrypting.
     */
    private boolean isEnter;
    private String mPath;

    /**
     * Shared by getFileText and the downFile callbacks, each of which cancels it when its work
     * ends.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_encrypt_pdf;
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_activity_back)
    public void clickBack(){
        EncryptPdfActivity.this.finish();
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(EncryptPdfActivity.this, true, R.color.white);

        // Hidden until a file is known; every branch that sets path shows it again.
        tvName.setVisibility(View.GONE);

        // A missing extra yields null, so the null check has to come before equals.
        mPath = getIntent().getStringExtra("path");
        if (mPath != null && !mPath.equals("")){
            path = mPath;

            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            // Confirm is enabled at once because a file is already known. The picker branch in
            // onActivityResult does not change the button.
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
        }
    }

    @OnClick(R.id.btn_activity_encrypt_pdf_confirm)
    public void clickConfirm(){

        // With no extra and no picker result, path is still null and only the toast appears; it
        // means "no file selected".
        if (path == null || path.equals("")) {
            ToastUitl.showShort("未选择文件");
        } else {
            // Trimming applies only to the emptiness test, and the equality test compares the raw
            // text. So "abc " and "abc" differ, while "abc " typed twice passes and encryption
            // later uses the trimmed "abc". A field of only spaces counts as empty.
            if (etPassword.getText().toString().trim().equals("") ||
                    !etPassword.getText().toString().equals(etRePassword.getText().toString())) {
                ToastUitl.showShort("密码不同或者为空");
                return;
            }

            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);

            // Set before getFileText starts its thread so that the worker sees it when it reaches
            // its check.
            isEnter = true;
            ToastUitl.showShort("正在转换 请稍等");
            getFileText();
        }
    }

    @OnClick(R.id.rl_activity_encrypt_pdf_switch_one)
    public void clickChooseFile() {
        // Without storage permission this tap only requests it with request code 1 and opens no
        // picker. A later tap opens the picker once permission is granted.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            // CATEGORY_OPENABLE limits the list to files that can be opened as a stream. Because
            // of the wildcard type a non-PDF can be chosen, and it fails only when PdfReader
            // parses it.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent,"请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.ll_activity_encrypt_pdf_switch_two)
    public void clickChooseFileTwo() {
        // Same flow as clickChooseFile, started from the second picker view.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent,"请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any result with this request code and a non-null intent is
        // processed.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // FileUtil.getPath turns the content Uri into a file path. If it throws, path
                    // keeps its previous value and the method stops.
                    path = FileUtil.getPath(EncryptPdfActivity.this, uri);
                } catch (Exception e) {

                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;

                }

                // Example: "/storage/emulated/0/Download/report.pdf" is shown as "report".
                fileName = getFileName(path);
                tvName.setVisibility(View.VISIBLE);
                tvName.setText(fileName);

                ToastUitl.showShort("正在加载文档，请稍后");
            }
        }
    }

    private void getFileText() {

        // Each confirm creates a new dialog and replaces the field. The dialog is cancelable, so
        // the user can dismiss it while the thread keeps running.
        loadingAlertDialog = new LoadingAlertDialog(EncryptPdfActivity.this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);

        if (path != null) {

            FileSizeUtil.getFileOrFilesSize(path, 2);

            // PDF parsing and writing run off the main thread, and view and toast calls inside are
            // posted with runOnUiThread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // 输出文件名
                        String fileName = EncryptPdfActivity.this.fileName + "_加密";

                        // createFile makes the folder and an empty file first; the
                        // FileOutputStream opened later truncates that file and fills it.
                        String outFilePath = createFile(Environment.getExternalStorageDirectory() + "/Download/pdf", fileName + ".pdf");

                        // Re-enables the confirm button with the same orange style that initView
                        // uses, before encryption begins.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                btnConfirm.setEnabled(true);
                                btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                            }
                        });

                        if (isEnter) {
                            FileOutputStream outputStream = null;
                            try {

                                FileInputStream inputStream = new FileInputStream(new File(path));
                                PdfReader reader = new PdfReader(inputStream);

                                outputStream = new FileOutputStream(outFilePath);
                                // PdfStamper copies the reader's pages to outputStream and applies
                                // the settings below when it is closed.
                                PdfStamper stamper = new PdfStamper(reader, outputStream);
                                // Flattening merges form field values into the page content, so
                                // the encrypted copy has no editable fields.
                                stamper.setFormFlattening(true);

                                // The same trimmed password is both the user and the owner
                                // password, so one password opens the file and unlocks its
                                // permissions. Only printing is allowed, and AES with a 128-bit
                                // key is used.
                                stamper.setEncryption(etPassword.getText().toString().trim().getBytes(),
                                        etPassword.getText().toString().trim().getBytes(),
                                        PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
                                // close writes the encrypted file, and the stamper must close
                                // before the reader it draws from.
                                stamper.close();
                                reader.close();

                                if (loadingAlertDialog != null) {
                                    loadingAlertDialog.cancel();
                                }

                                File file = new File(outFilePath);
                                // The scan broadcast adds the new file to the media store so that
                                // other apps can see it.
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(file);
                                mediaScanIntent.setData(contentUri);
                                sendBroadcast(mediaScanIntent);

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("加密成功");
                                    }
                                });

                            } catch (Exception e) {
                                // On any failure the stream is closed first so that the partial
                                // output can be deleted, leaving no half-written PDF under the
                                // expected name.
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (IOException ignored) {
                                    }
                                }
                                new File(outFilePath).delete();
                                if (loadingAlertDialog != null) {
                                    loadingAlertDialog.cancel();
                                }

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("加密失败");
                                    }
                                });
                            }
                        }

                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * Downloads downUrl through DownloadUtil and reports the result with a toast, asking for a
     * media scan of basePath on success. Both outcomes also dismiss the loading dialog if there is
     * one.
     */
    private void downFile(String downUrl, final String basePath, final String saveFileName) {
        DownloadUtil.get().download(EncryptPdfActivity.this, downUrl, basePath, saveFileName,
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess() {
                        // Posted with runOnUiThread so that the toast and dialog calls run on the
                        // main thread.
                        EncryptPdfActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                File file = new File(basePath);
                                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                Uri contentUri = Uri.fromFile(file);
                                mediaScanIntent.setData(contentUri);
                                sendBroadcast(mediaScanIntent);

                                Toast.makeText(EncryptPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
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
                        EncryptPdfActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(EncryptPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                                if (loadingAlertDialog != null) {
                                    loadingAlertDialog.cancel();
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Builds "dir_path/file_name", creates the folder and an empty file, and returns the path even
     * if creation failed, because exceptions are only printed.
     */
    public String createFile(String dir_path, String file_name){
        String path = String.format("%s", dir_path);
        String file_path = String.format("%s/%s", path, file_name);

        try{
            File path_is = new File(path);
            if (!path_is.exists()){
                // mkdir creates only the last folder level, so its parent must already exist.
                path_is.mkdir();
            }

            File file_is = new File(file_path);
            Log.e("dir_path", path);
            Log.e("file_path", file_path);
            // If the file already exists, createNewFile leaves it untouched and returns false.
            file_is.createNewFile();
        }

        catch (Exception e){
            e.printStackTrace();
        }

        return file_path;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.iv_activity_back)
    public void back(){
        EncryptPdfActivity.this.finish();
    }

    /**
     * 获取文件名
     */
    public String getFileName(String strFilePath){
        // Example: "/a/b/report.pdf" gives start 4 and end 11, so the result is "report". In
        // "/a.b/file" the dot comes before the slash, so end becomes the length and the result is
        // "file". "report.pdf" has no slash and returns null. strFilePath must not be null.
        int start=strFilePath.lastIndexOf("/");
        int end=strFilePath.lastIndexOf(".");
        if(end<=start){
            end=strFilePath.length();
        }
        if(start!=-1){
            return strFilePath.substring(start+1,end);
        }else{
            return null;
        }
    }

    /**
     * Draws words diagonally and semi-transparently in a tiled pattern over every page of
     * inputFile, writes the result to outputFile and hides the viewer's toolbar and menu bar. Any
     * exception is only printed, so outputFile may be incomplete.
     */
    public void waterMark(String inputFile, String outputFile, String words) {
        try {
            PdfReader reader = new PdfReader(inputFile);
            PdfStamper stamper = new PdfStamper(reader, new FileOutputStream(
                    outputFile));
            stamper.setViewerPreferences(PdfWriter.HideToolbar | PdfWriter.HideMenubar);// 隐藏工具栏和菜单条
            // A CJK font with a Unicode horizontal encoding, so Chinese words can be drawn.
            // NOT_EMBEDDED leaves the font for the viewer to supply.
            BaseFont base = BaseFont.createFont("STSong-Light",
                    "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            PdfGState gs = new PdfGState();
            gs.setFillOpacity(0.3f);// 设置透明度为0.3
            gs.setStrokeOpacity(0.4f);// 设置透明度为0.4
            PdfContentByte under;
            // iText numbers pages from 1, so total is one past the last page and the loop covers
            // pages 1 to n.
            int total = reader.getNumberOfPages() + 1;
            Rectangle pageRect = null;

            TextView tv = new TextView(MyApplication.getAppContext());
            tv.setText(words);


            for (int i = 1; i < total; i++) {
                pageRect = reader.getPageSizeWithRotation(i);
                float widthPage = pageRect.getWidth();
                float heightPage = pageRect.getHeight();
                under = stamper.getOverContent(i);// 在内容上方加水印
                under.saveState();
                under.setGState(gs);
                under.beginText();
                under.setFontAndSize(base, 15);

                int width = 35;
                int height = 35;
                int DRAW_HEIGHT = 20;
                // Rows start at y 35 and step by 160, and columns start at 50 and step by 35. Each
                // copy is drawn at (u - 35, j - 20) and rotated 45 degrees. For a 595 by 842 page
                // this gives 6 rows at y 15 to 815 and 17 columns at x 15 to 575, which is 102
                // copies per page.
                for (int j = height; j < heightPage; j = j + 160) {
                    for (int u = 50; u < widthPage + width; u = u + width) {
                        under.showTextAligned(Element.ALIGN_LEFT, words, u - width, j - DRAW_HEIGHT, 45);
                    }
                }

                under.endText();
            }
            stamper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a 12-point normal iText font from STSong-Light with the font embedded, and returns
     * null if creating it throws.
     */
    private static com.itextpdf.text.Font setChineseFont() {
        BaseFont bfChinese;
        try {
            bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.EMBEDDED);
            com.itextpdf.text.Font fontChinese = new com.itextpdf.text.Font(bfChinese, 12, com.itextpdf.text.Font.NORMAL);
            return fontChinese;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
