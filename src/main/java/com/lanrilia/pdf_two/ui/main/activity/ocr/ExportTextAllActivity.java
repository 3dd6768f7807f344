/*
 * Exports a block of text, taken from the launching intent's "text_string" extra or a built-in
 * sample, as a PDF, TXT, Word or JPG file, copies it to the clipboard, or shares the last exported
 * file. Each export button opens a confirm dialog whose editable name becomes the file name inside
 * a per-format folder under Download on external storage. Confirming calls createFile and then the
 * writer for that format: PDF is written on a worker thread, the others on the UI thread. The
 * resulting path is kept in filePath, which both share buttons read, and a media-scan broadcast
 * follows each successful write.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.utils.FileUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.widget.DialogUtil;
import com.shy.poi.word2html.WordUtils;

import gdut.bsx.share2.Share2;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ExportTextAllActivity extends BaseActivity {

    @BindView(R.id.iv_activity_export_share_wx)
    ImageView ivShareWx;
    @BindView(R.id.iv_activity_export_share_qq)
    ImageView ivShareQq;
    @BindView(R.id.ll_export_text_pdf)
    LinearLayout llExportPdf;
    @BindView(R.id.ll_export_text_word)
    LinearLayout llExportWord;
    @BindView(R.id.ll_export_text_jpg)
    LinearLayout llExportJpg;
    @BindView(R.id.ll_export_text_txt)
    LinearLayout llExportTxt;
    @BindView(R.id.ll_export_text_copy)
    LinearLayout llExportCopy;

    /**
     * Dialog from the most recent showExportDialog call. Each call replaces it, and it is closed
     * only after a successful export.
     */
    private Dialog dialogExport;
    private Dialog dialogLoading;

    /**
     * Name field of the current export dialog. The PDF worker thread reads it again to build the
     * file name.
     */
    private EditText etDialogDesc;
    /**
     * Path of the most recent export. It is set before writing, cleared when the write fails, and
     * checked by both share handlers. The PDF worker thread writes it as well as the UI thread.
     */
    private String filePath;
    /**
     * Text used by every export and by the copy action. initView replaces this sample when the
     * intent carries text.
     */
    String infoString = "测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出";

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_text_all;
    }

    @OnClick(R.id.btn_activity_export_text_cancel)
    public void clickCancel() {
        finish();
    }

    /**
     * Shows a new confirm dialog on each call and wires its confirm button to the writer for
     * formatText, which must be "PDF", "TXT", "WORD" or "JPG". Any other value writes no file.
     */
    private void showExportDialog(String formatText) {
        dialogExport = DialogUtil.showExportText(ExportTextAllActivity.this);
        dialogExport.show();

        // These ids are looked up inside the dialog, so the layout that DialogUtil.showExportText
        // inflates must contain all four.
        TextView tvDialogTitle = dialogExport.findViewById(R.id.tv_dialog_export_text_title);
        TextView tvDialogConfirm = dialogExport.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        TextView tvDialogCancel = dialogExport.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        etDialogDesc = dialogExport.findViewById(R.id.tv_dialog_export_text_desc);

        tvDialogTitle.setText("您确定要导出为" + formatText + "吗？");
        // The default name is a prefix followed by month-day and hour:minute:second, so names
        // differ from one second to the next. The user may edit it before confirming.
        etDialogDesc.setText("新建文档" + getDateToString(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // PDF is written on a worker thread behind a loading dialog. On failure only the
                // loading dialog closes, so the user can confirm again.
                if (formatText.equals("PDF")) {
                    dialogLoading = LoadingDialog.showDialogForLoading(ExportTextAllActivity.this);
                    dialogLoading.show();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/pdf", etDialogDesc.getText().toString() + ".pdf");
                            boolean writePDFSuccess = convertToPdf(filePath, infoString);
                            if (writePDFSuccess) {
                                // The toast, the scan broadcast and the dialog closing are posted
                                // back to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("导出成功");
                                        // 写完后再通知图库更新
                                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(filePath))));
                                        if (dialogExport != null) {
                                            dialogExport.cancel();
                                        }
                                        if (dialogLoading != null) {
                                            dialogLoading.cancel();
                                        }
                                    }
                                });
                            } else {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUitl.showShort("导出失败");
                                        filePath = "";
                                        if (dialogLoading != null) {
                                            dialogLoading.cancel();
                                        }
                                    }
                                });
                            }

                        }
                    }).start();
                } else if (formatText.equals("TXT")) {
                    // createFile makes the empty file first. writeTxtToFile is then given the same
                    // folder, with a trailing slash, and the same name.
                    filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/txt", etDialogDesc.getText().toString() + ".txt");
                    boolean writeTXTSuccess = FileUtils.writeTxtToFile(infoString, Environment.getExternalStorageDirectory() + "/Download/txt/", etDialogDesc.getText().toString() + ".txt");
                    if (writeTXTSuccess) {
                        ToastUitl.showShort("导出成功");
                        if (dialogExport != null) {
                            dialogExport.cancel();
                        }
                    } else {
                        ToastUitl.showShort("导出失败");
                        filePath = "";
                    }
                } else if (formatText.equals("WORD")) {
                    // The Word file is written synchronously on the UI thread to the path that
                    // createFile returned.
                    filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/doc", etDialogDesc.getText().toString() + ".doc");
                    boolean writeWORDSuccess = WordUtils.getInstance().writeWordDoc(ExportTextAllActivity.this, filePath, infoString);
                    if (writeWORDSuccess) {
                        ToastUitl.showShort("导出成功");
                        if (dialogExport != null) {
                            dialogExport.cancel();
                        }
                    } else {
                        ToastUitl.showShort("导出失败");
                        filePath = "";
                    }
                } else if (formatText.equals("JPG")) {
                    filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/jpg", etDialogDesc.getText().toString() + ".jpg");
                    // Each newline-separated line starts a new row in the image. writeImage wraps
                    // longer rows further to fit the width.
                    String[] toImage = infoString.split("\n");
                    ArrayList<String> toJPg = new ArrayList<>();
                    for (int i = 0; i < toImage.length; i++) {
                        toJPg.add(toImage[i]);
                    }

                    boolean writeJPGSuccess = writeImage(filePath, toJPg);
                    if (writeJPGSuccess) {
                        ToastUitl.showShort("导出成功");
                        if (dialogExport != null) {
                            dialogExport.cancel();
                        }
                    } else {
                        ToastUitl.showShort("导出失败");
                        filePath = "";
                    }
                }

                // PDF 在后台线程写完后通知图库
                if (!formatText.equals("PDF") && filePath != null && !filePath.equals("")) {
                    File file = new File(filePath);
                    Intent media = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    media.setData(contentUri);
                    sendBroadcast(media);
                }
            }
        });
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogExport != null) {
                    dialogExport.cancel();
                }
            }
        });
    }

    @OnClick(R.id.ll_export_text_pdf)
    public void clickPdf() {
        showExportDialog("PDF");
    }

    @OnClick(R.id.ll_export_text_word)
    public void clickWord() {
        showExportDialog("WORD");
    }

    @OnClick(R.id.ll_export_text_jpg)
    public void clickJpg() {
        showExportDialog("JPG");
    }

    @OnClick(R.id.ll_export_text_txt)
    public void clickTxt() {
        showExportDialog("TXT");
    }

    /**
     * Copies the whole infoString as plain text, whether or not anything has been exported.
     */
    @OnClick(R.id.ll_export_text_copy)
    public void clickCopy() {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("Label", infoString));
        ToastUitl.showLong("复制成功");
    }

    /**
     * Shares the last exported file through the system chooser using a FileProvider content URI.
     * The authority, package name plus ".fileprovider", must match the app's provider declaration,
     * or getUriForFile throws.
     */
    @OnClick(R.id.iv_activity_export_share_wx)
    public void clickShareWx() {
        if (filePath != null && !filePath.equals("")) {
            Uri uri = FileProvider.getUriForFile(ExportTextAllActivity.this, getPackageName() + ".fileprovider", new File(filePath));
            new Share2.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .build()
                    .shareBySystem();

        } else {
            ToastUitl.showShort("没有导出任何文件或者导出失败");
        }
    }

    /**
     * Same flow as clickShareWx, with the same authority and wildcard content type.
     */
    @OnClick(R.id.iv_activity_export_share_qq)
    public void clickShareQq() {
        if (filePath != null && !filePath.equals("")) {
            Uri uri = FileProvider.getUriForFile(ExportTextAllActivity.this, getPackageName() + ".fileprovider", new File(filePath));

            new Share2.Builder(this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .build()
                    .shareBySystem();
        } else {
            ToastUitl.showShort("没有导出任何文件或者导出失败");
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        // A missing extra keeps the sample text.
        String text = getIntent().getStringExtra("text_string");
        if (text != null) {
            infoString = text;
        }
    }

    // 按给定格式返回日期字符串
    public String getDateToString(long time, String formatType) {
        // Uses the device's default locale and time zone.
        Date d = new Date(time);
        SimpleDateFormat sf = new SimpleDateFormat(formatType);
        return sf.format(d);
    }

    //创建文件操作
    public String createFile(String dir_path, String file_name) {
        //保存文件
        String dir = String.format("%s", dir_path);
        String file_path = String.format("%s/%s", dir, file_name);
        try {
            // mkdir creates only the last folder, so Download must already exist. Errors in this
            // method are only printed, and the path is returned either way.
            File mFile = new File(dir);
            if (!mFile.exists()) {
                mFile.mkdir(); //创建目录
            }
            mFile = new File(file_path);
            Log.e("dir_path", dir);
            Log.e("file_path", file_path);
            // Leaves an existing file of the same name untouched. The writer that runs next opens
            // it and replaces its contents.
            mFile.createNewFile();//建立文件
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file_path;
    }

    /**
     * Writes full as a single centered paragraph on an A4 page, with newlines removed so the text
     * runs as one block. Returns true once the document closes and false on any exception.
     */
    private boolean convertToPdf(String dest, String full) {
        FileOutputStream out = null;
        try {
            File file = new File(dest);
            if (!file.exists()) {
                file.createNewFile();
            }
            //设置writer
            Document document = new Document(PageSize.A4);
            out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);
            document.open();
            //设置字体
            BaseFont bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            Font FontChinese = new Font(bfChinese, 11, Font.NORMAL);
            FontChinese.setColor(BaseColor.BLACK);
            //创建段落
            Paragraph paragraphChinese1 = new Paragraph(full.replace("\n", ""), FontChinese);
            //设置段落对齐方式
            paragraphChinese1.setAlignment(Element.ALIGN_CENTER);
            //添加到文档中
            document.add(paragraphChinese1);
            // Closing the document finishes the PDF through the writer attached to out.
            document.close();
            return true;
        } catch (Exception e) {
            // On failure the stream is closed by hand and a second error is ignored. The false
            // result makes the caller report the failure.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
    }

    /**
     * Draws listString as black 15-px text on a white bitmap 670 px wide and saves it as a JPEG at
     * quality 90. Returns false on any exception, including an empty list, because a bitmap with
     * zero height cannot be created.
     */
    public boolean writeImage(String pathName, ArrayList<String> listString) {
        try {
            int width = 670;

            // 按画布宽度（左右各留 20）折行
            Paint measure = new Paint();
            measure.setTextSize(15);
            ArrayList<String> lines = new ArrayList<>();
            for (String line : listString) {
                do {
                    // breakText counts how many characters fit in 630 px. Math.max(1, ...) forces
                    // at least one character per row, and Math.min caps the count at what remains.
                    // For example, a 100-character line where 42 fit yields rows of 42, 42 and 16.
                    // An empty line still yields one empty row, because the loop adds a row before
                    // it checks the length.
                    int n = Math.min(line.length(), Math.max(1, measure.breakText(line, true, width - 40, null)));
                    lines.add(line.substring(0, n));
                    line = line.substring(n);
                } while (line.length() > 0);
            }
            listString = lines;

            // 每行高度33像素
            int height = listString.size() * 33;
            Bitmap.Config config = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = Bitmap.createBitmap(width, height, config);
            Canvas canvas = new Canvas(bitmap);

            //背景颜色
            int color = Color.WHITE;
            canvas.drawColor(color);
            Paint p = new Paint();
            //字体颜色
            p.setColor(Color.BLACK);
            p.setAntiAlias(true);
            p.setTextSize(15);//设置画笔的文字大小
            for (int i = 0; i < listString.size(); i++) {
                //绘制每一行，x,y 为字体左下角在屏幕上的坐标值
                canvas.drawText(listString.get(i), 20, (i + 1) * 20, p);
                //第二个参数x:为字体距离左边格的左边像素   第三个参数y,为每一行距离最顶上的距离
            }

            //保存到文件
            Log.e("path", pathName);
            // The same file that createFile made is reopened and overwritten with the compressed
            // image.
            FileOutputStream out = new FileOutputStream(pathName);

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Log.e("done", "done");
            out.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
