/*
 * Stamps text that the user types as a semi-transparent diagonal watermark across every page of a
 * chosen PDF, and writes the result to a Download/pdf folder on external storage. The source path
 * comes either from the "path" intent extra in initView or from the system picker through
 * onActivityResult. Either way it sets path and fileName and shows the name. clickConfirm requires
 * a path and non-blank text, then getFileText shows a loading dialog and rejects oversized files.
 * It then runs waterMark on a background thread and posts the button state and result toast back
 * to the UI thread.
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
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * pdf添加水印页面
 */
public class MarketPdfActivity extends BaseActivity {
    /**
     * Links the picker opened by both choose handlers to the branch in onActivityResult; results
     * with any other code are ignored there.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    /**
     * Its text is not checked against anything: it is the string waterMark draws, and clickConfirm
     * refuses it only when blank.
     */
    @BindView(R.id.et_activity_market_pdf_password)
    EditText etPassword;
    @BindView(R.id.btn_activity_market_pdf_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_activity_market_pdf_switch_name)
    TextView tvName;
    //文件名称
    private String fileName;
    private LoadingAlertDialog loadingAlertDialog;
    /**
     * Set only by clickConfirm, which is the sole caller of getFileText, so the stamping branch in
     * the worker runs whenever execution gets that far.
     */
    private boolean isEnter;
    private String mPath;
    //选择文件的路径
    private String path;
    private String outPdfPath;
    private String text;

    /**
     * The binding calls this and back() on the same click of iv_activity_back, so finish runs
     * twice in a row.
     */
    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.iv_activity_back)
    public void back() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_pdf;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        tvName.setVisibility(View.GONE);
        // A caller can preselect a file by passing its filesystem path as "path". The name is then
        // shown and the confirm button is enabled and tinted orange without opening the picker.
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

    @OnClick(R.id.btn_activity_market_pdf_confirm)
    public void clickConfirm() {
        // The text is trimmed only for the blank test; waterMark later receives it untrimmed.
        if (path == null || path.equals("")) {
            ToastUitl.showShort("未选择文件");
            return;
        }
        if (etPassword.getText().toString().trim().equals("")) {
            ToastUitl.showShort("密码不同或者为空");
            return;
        }
        fileName = getFileName(path);
        tvName.setVisibility(View.VISIBLE);
        tvName.setText(fileName);
        isEnter = true;
        ToastUitl.showShort("正在转换 请稍等");
        getFileText();
    }

    @OnClick(R.id.rl_activity_market_pdf_switch_one)
    public void clickChooseFile() {
       //选择本地的文件
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.ll_activity_market_pdf_switch_two)
    public void clickChooseFileTwo() {
        // Same flow as clickChooseFile, bound to a second layout area; both use
        // CHOOSE_REQUEST_CODE, so onActivityResult cannot tell them apart.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("*/*");//无类型限制
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    /**
     * 选择文件回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_REQUEST_CODE) {
            // A cancelled picker returns no data or no Uri, which leaves the earlier path
            // untouched.
            if (data == null || data.getData() == null) {
                return;
            }
            Uri uri = data.getData();//得到uri，后面就是将uri转化成file的过程。
            // If FileUtil.getPath throws, path keeps its earlier value. A null or empty return
            // overwrites path, so clickConfirm refuses until another file is picked.
            try {
               //获取选择文件的本地路径
                path = FileUtil.getPath(this, uri);
            } catch (Exception e) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }
            if (path == null || path.equals("")) {
                ToastUitl.showShort("没有获取到文件路径，请重试");
                return;
            }
            fileName = getFileName(path);
            tvName.setVisibility(View.VISIBLE);
            tvName.setText(fileName);
            ToastUitl.showShort("正在加载文档，请稍后");
        }
    }

    private void getFileText() {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在转换...");
        loadingAlertDialog.setCancelable(true);
        if (path == null) {
            return;
        }
        // The size is read with unit argument 2 and compared against 1000. Larger files are
        // refused and the dialog is closed before any thread starts.
        double fileSize = FileSizeUtil.getFileOrFilesSize(path, 2);
        if (fileSize > 1000) {
            ToastUitl.showShort("选择的文件不能超过1mb，请重试");
            if (loadingAlertDialog != null) {
                loadingAlertDialog.cancel();
            }
            return;
        }
        // PDF reading and writing run on a new thread; button and toast updates are posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The output name adds a _水印 suffix, e.g. a source Download/report.pdf yields
                    // Download/pdf/report_水印.pdf under external storage.
                    String outPdfName = fileName + "_水印";
                    String filePath = Environment.getExternalStorageDirectory() + "/Download/pdf";
                    // createFile returns the joined path whether or not creation succeeded. This
                    // local variable shadows the outPdfPath field.
                    String outPdfPath = createFile(filePath, outPdfName + ".pdf");


                    MarketPdfActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            btnConfirm.setEnabled(true);
                            btnConfirm.setBackgroundResource(R.drawable.bg_confirm_bottom_orange);
                        }
                    });

                    //输出路径outPdfPath String
                    if (isEnter) {
                        final boolean done = waterMark(path, outPdfPath, etPassword.getText().toString());
                        File file = new File(outPdfPath);
                        // The media-scan broadcast lets file browsers and other apps list the new
                        // PDF.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                        MarketPdfActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUitl.showShort(done ? "加水印成功" : "加水印失败");
                            }
                        });
                    }

                } catch (Exception e) {

                }
            }
        }).start();

    }


    /**
     * 为pdf添加背景字符串 基于itext
     *
     * @param pdfFile  原生成的PDF文件
     * @param markFile 加背景的PDF文件
     * @param text     PDF文件加的背景文字
     */
    public boolean waterMark(String pdfFile, String markFile, String text) {
        // Returns true only after every page is stamped and both stamper and reader are closed.
        // Any exception closes what was opened, deletes markFile and returns false.
        PdfReader reader = null;
        FileOutputStream out = null;
        try {
            // 读取pdf文件
            reader = new PdfReader(pdfFile);
            // 创建stamper将新文件写入目标文件
            out = new FileOutputStream(markFile);
            PdfStamper stamper = new PdfStamper(reader, out);
            // 设置阅读器显示偏好
            stamper.setViewerPreferences(PdfWriter.HideToolbar | PdfWriter.HideMenubar);
            // 读取中文字体
            BaseFont font = BaseFont.createFont("STSong-Light",
                    "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            // 定义透明度
            PdfGState gs = new PdfGState();
            // 填充透明度0.3，描边透明度0.4
            gs.setFillOpacity(0.3f);
            gs.setStrokeOpacity(0.4f);
            // draw watermarks
            PdfContentByte over;

            // iText numbers pages from 1, so total is count plus one and the loop below covers
            // 1..n; for example, 3 pages give total 4 and pages 1, 2, 3.
            int total = reader.getNumberOfPages() + 1;// 获取原pdf页数
            TextView textView = new TextView(MyApplication.getAppContext());
            textView.setText(text);

            for (int i = 1; i < total; i++) {
                // 在内容上方加水印
                Rectangle psize = reader.getPageSizeWithRotation(i);
                float width = psize.getWidth();
                float height = psize.getHeight();
                // Over-content is drawn above the page's existing content, so the text cannot be
                // hidden by it.
                over = stamper.getOverContent(i);
                over.saveState();
                // 设置透明度
                over.setGState(gs);
                // 开始
                over.beginText();

                // 设置字体
                over.setFontAndSize(font, 20);
                // Rows start at y 35 and step by 160 while below the page height. Columns start at
                // x 85 and step by 70 while below width plus 70. Each stamp is drawn 70 left and
                // 20 down from the counters, rotated 45 degrees. On a 595 by 842 page this gives 6
                // rows (35..835) and 9 columns (85..645), i.e. 54 stamps, the first at (15, 15).
                for (int height1 = 35; height1 < psize.getHeight(); height1 += 160) {
                    for (int width1 = 85; width1 < (psize.getWidth() + 70); width1 += 70) {
                        // 开始写入水印
                        over.showTextAligned(Element.ALIGN_LEFT, text,
                                width1 - 70, height1 - 20, 45);
                    }
                }
                // 结束
                over.endText();
            }
            // 关闭doc
            stamper.close();
            reader.close();
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            // 失败时关闭文件并删除不完整的输出
            if (reader != null) {
                reader.close();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // createFile made the output before stamping, so deleting here removes the empty or
            // partial file.
            new File(markFile).delete();
            return false;
        }
    }

    /**
     * 下载文件
     */
    private void downFile(String url, String Path, String name) {
        DownloadUtil.get().download(MarketPdfActivity.this, url, Path, name, new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess() {
                // The scan, toast and dialog dismissal are posted with runOnUiThread so they run
                // on the main thread, whichever thread DownloadUtil calls back on.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        File file = new File(Path);
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        Uri uri = Uri.fromFile(file);
                        intent.setData(uri);
                        sendBroadcast(intent);
                        Toast.makeText(MarketPdfActivity.this, "下载成功", Toast.LENGTH_SHORT).show();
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
                        Toast.makeText(MarketPdfActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                        if (loadingAlertDialog != null) {
                            loadingAlertDialog.cancel();
                        }
                    }
                });
            }
        });
    }

    /**
     * 创建文件
     *
     * @param filePath
     * @param fileName
     * @return
     */
    public String createFile(String filePath, String fileName) {
        // dirPath is filePath unchanged, and the name is joined with one slash:
        // (".../Download/pdf", "a.pdf") gives ".../Download/pdf/a.pdf".
        String dirPath = String.format("%s", filePath);
        String filePathName = String.format("%s/%s", dirPath, fileName);
        try {
            // 生成文件夹之前，要验证一下
            File dir = new File(dirPath);
            if (!dir.exists()) {
                // mkdir creates only the last level, so the parent folder must already exist.
                dir.mkdir();
            }
            File file = new File(filePathName);// 文件
            Log.e("dir_path", dirPath);
            Log.e("file_path", filePathName);
            // createNewFile leaves an existing file as is, and waterMark's FileOutputStream later
            // truncates it. A failure is only printed, and the path is still returned.
            file.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePathName;
    }

    public String getFileName(String pathandname) {

        // "/storage/Download/report.v2.pdf" yields "report.v2", cut between the last slash and the
        // last dot. When the last dot is missing or comes before the last slash, as in
        // "/a.b/notes", end becomes the length and the result is "notes". A path without any slash
        // returns null.
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.lastIndexOf(".");
        if (end <= start) {
            end = pathandname.length();
        }
        if (start != -1) {
            return pathandname.substring(start + 1, end);
        } else {
            return null;
        }

    }
}
