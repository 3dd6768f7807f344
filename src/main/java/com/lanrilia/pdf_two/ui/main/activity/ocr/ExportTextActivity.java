/*
 * Lets the user export a block of text to a PDF, TXT, Word or JPG file under the shared Download
 * folder, and then share the last exported file. initView takes the text from the "text_string"
 * intent extra, falls back to the static textString, and keeps the sample infoString when both are
 * null; it then opens the export dialog for PDF. The dialog's confirm handler builds the path with
 * createFile, writes the file with that format's writer, shows a result toast and asks the media
 * scanner to index the file. filePath is the state that export and the share buttons share: export
 * sets it, a failure blanks it, and a null or empty value makes both share buttons show a toast
 * instead of sharing.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.app.Dialog;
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

public class ExportTextActivity extends BaseActivity {

    @BindView(R.id.iv_activity_export_share_wx)
    ImageView ivShareWx;
    @BindView(R.id.iv_activity_export_share_qq)
    ImageView ivShareQq;

    /**
     * The export dialog; the confirm handler closes it after a successful export, and the cancel
     * button closes it without exporting.
     */
    private Dialog dialogExport;
    /**
     * Loading dialog, shown only while the PDF worker thread runs.
     */
    private Dialog dialogLoading;
    /**
     * Path of the most recent export: null before any export, empty after a failed one.
     */
    private String filePath;
    /**
     * The dialog's name field; its text plus the format's extension becomes the output file name.
     */
    private EditText etDialogDesc;
    /**
     * Text that is exported when neither the launching intent nor textString provides one.
     */
    String infoString = "测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出，测试文字导出";
    /** GeneralPhotoActivity 导出的文字：可能超出 Binder 传输上限，不放进 Intent */
    public static String textString;

    @OnClick(R.id.btn_activity_export_text_cancel)
    public void clickCancel() {
        finish();
    }

    /**
     * formatText must be exactly "PDF", "TXT", "WORD" or "JPG"; for any other label, confirming
     * writes no file and leaves filePath as it was.
     */
    private void showExportDialog(String formatText) {
        dialogExport = DialogUtil.showExportText(this);
        dialogExport.show();
        TextView tvDialogTitle = dialogExport.findViewById(R.id.tv_dialog_export_text_title);
        TextView tvDialogConfirm = dialogExport.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
        TextView tvDialogCancel = dialogExport.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        etDialogDesc = dialogExport.findViewById(R.id.tv_dialog_export_text_desc);
        tvDialogTitle.setText("您确定要导出为" + formatText + "吗？");
        // Prefills the file name with "新建文档" followed by the current time in month-day
        // hour:minute:second form.
        etDialogDesc.setText("新建文档" + getDateToString(System.currentTimeMillis(), "MM-dd HH:mm:ss"));
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (formatText.equals("PDF")) {
                    // 创建加载对话框
                    dialogLoading = LoadingDialog.showDialogForLoading(ExportTextActivity.this);
                    dialogLoading.show();

                    // The PDF is written off the UI thread, and each result is posted back through
                    // runOnUiThread because the toasts, the broadcast and the dialogs must be
                    // handled on the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // The name field is read from the worker thread, after the loading
                            // dialog is already showing.
                            filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/pdf", etDialogDesc.getText().toString() + ".pdf");
                            if (convertToPdf(filePath, infoString)) {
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
                                        // Clearing filePath makes both share buttons refuse to
                                        // share the failed file.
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
                    // createFile makes the directory and an empty file first; writeTxtToFile then
                    // writes to the same directory and name, passed with a trailing slash.
                    filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/txt", etDialogDesc.getText().toString() + ".txt");
                    if (FileUtils.writeTxtToFile(infoString, Environment.getExternalStorageDirectory() + "/Download/txt/", etDialogDesc.getText().toString() + ".txt")) {
                        ToastUitl.showShort("导出成功");
                        if (dialogExport != null) {
                            dialogExport.cancel();
                        }
                    } else {
                        ToastUitl.showShort("导出失败");
                        filePath = "";
                    }
                } else if (formatText.equals("WORD")) {
                    filePath = createFile(Environment.getExternalStorageDirectory() + "/Download/doc", etDialogDesc.getText().toString() + ".doc");
                    // The Word export uses the .doc extension and a writer that reports success as
                    // a boolean.
                    if (WordUtils.getInstance().writeWordDoc(ExportTextActivity.this, filePath, infoString)) {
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
                    // Each newline-separated paragraph becomes one entry, which writeImage then
                    // wraps to the image width.
                    String[] split = infoString.split("\n");
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < split.length; i++) {
                        list.add(split[i]);
                    }
                    if (writeImage(filePath, list)) {
                        ToastUitl.showShort("导出成功");
                        if (dialogExport != null) {
                            dialogExport.cancel();
                        }
                    } else {
                        ToastUitl.showShort("导出失败");
                        filePath = "";
                    }
                }
                // PDF is excluded because its file is still being written on the worker thread,
                // which scans it itself; the other formats were written synchronously above. An
                // empty filePath after a failure skips the scan.
                if (!formatText.equals("PDF") && filePath != null && !filePath.equals("")) {
                    // 通知图库更新（PDF 在后台线程写完后通知）
                    File file = new File(filePath);
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    Uri contentUri = Uri.fromFile(file);
                    scannerIntent.setData(contentUri);
                    sendBroadcast(scannerIntent);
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

    @OnClick(R.id.iv_activity_export_share_wx)
    public void clickShareWx() {
        // Null means nothing has been exported yet, and empty means the last export failed.
        if (filePath == null || filePath.equals("")) {
            ToastUitl.showShort("没有导出任何文件或者导出失败");
        } else {
            // The authority must match a FileProvider declared for this package that covers this
            // path, otherwise getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(ExportTextActivity.this, getPackageName() + ".fileprovider", new File(filePath));
            new Share2.Builder(ExportTextActivity.this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .build()
                    .shareBySystem();
        }
    }

    @OnClick(R.id.iv_activity_export_share_qq)
    public void clickShareQq() {
        // Same check and share flow as clickShareWx, through the system share chooser with a
        // wildcard content type.
        if (filePath == null || filePath.equals("")) {
            ToastUitl.showShort("没有导出任何文件或者导出失败");
        } else {
            Uri uri = FileProvider.getUriForFile(ExportTextActivity.this, getPackageName() + ".fileprovider", new File(filePath));
            new Share2.Builder(ExportTextActivity.this)
                    .setContentType("*/*")
                    .setShareFileUri(uri)
                    .build()
                    .shareBySystem();
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(ExportTextActivity.this, true, R.color.white);
        // The intent extra takes priority over the static field; the static field covers text
        // passed without the Intent.
        String stringExtra = getIntent().getStringExtra("text_string");
        if (stringExtra == null) {
            stringExtra = textString;
        }
        if (stringExtra != null) {
            infoString = stringExtra;
        }
        // The dialog opens as soon as the view is set up, and only with PDF, so the other formats
        // are reached only through other calls to showExportDialog.
        showExportDialog("PDF");
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_export_text;
    }

    /**
     * Formats with the default locale and time zone, since SimpleDateFormat is built with only the
     * pattern.
     */
    public String getDateToString(long milSecond, String pattern) {
        Date date = new Date(milSecond);
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * 方法描述：createFile方法, 用来判断文件夹是否存在，没有就新建一个
     *
     * @param dir_path 要新建的文件夹的目录路径
     * @param file_name 要新建的文件名
     * @return 文件的所在位置
     */
    public String createFile(String dir_path, String file_name) {
        File dir = null;
        File file;
        String mFilePath;
        // mkdir below creates only the last directory level, so the parent directory must already
        // exist.
        dir = new File(String.format("%s", dir_path));
        mFilePath = String.format("%s/%s", dir_path, file_name);
        try {
            // 判断文件夹是否存在
            if (!dir.exists()) {
                dir.mkdir(); // 如果不存在则新建一个文件夹
            }
            file = new File(mFilePath); // 新建文件
            Log.e("dir_path", dir_path);
            Log.e("file_path", mFilePath);
            // createNewFile leaves an existing file untouched; any exception is only printed, and
            // the path is returned anyway, so callers learn of failure only from the writers.
            file.createNewFile(); // 执行新建文件
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mFilePath;
    }

    /**
     * 将文本内容导出到PDF文件中使用itext插件
     *
     * @param filePath 导出的PDF文件路径
     *
     * @param text 文本内容
     */
    private boolean convertToPdf(String filePath, String text) {
        // Returns true only when the whole document was written and closed without an exception.
        FileOutputStream out = null;
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            //新建一个文档
            Document document = new Document(PageSize.A4);
            out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);

            document.open();
            // 这里是为了显示中文
            BaseFont bf;
            // STSong-Light with the UniGB-UCS2-H encoding is an iText CJK font for simplified
            // Chinese; it is not embedded and needs the iText Asian font resources at runtime.
            bf = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED);
            Font FontChinese = new Font(bf, 11, Font.NORMAL);
            FontChinese.setColor(BaseColor.BLACK);
            // Newlines are removed, so the whole text becomes a single centred paragraph.
            String replace = text.replace("\n", "");
            Paragraph paragraph = new Paragraph(replace,FontChinese);
            paragraph.setAlignment(Element.ALIGN_CENTER);

            document.add(paragraph);
            // Closing the document also closes the writer and its output stream, so the success
            // path needs no explicit out.close.
            document.close();
        } catch (Exception e) {
            // On failure the stream is closed by hand, and the partly written file stays on disk.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Wraps the lines to a 670-pixel-wide canvas, draws black 15-pixel text on white and saves the
     * result as JPEG at quality 90; any exception makes it return false.
     */
    public boolean writeImage(String filePath, ArrayList<String> fileContentList) {
        FileOutputStream out;
        try {
            // 按画布宽度（左右各留 20）折行
            Paint measure = new Paint();
            measure.setTextSize(15.0f);
            ArrayList<String> lines = new ArrayList<>();
            for (String line : fileContentList) {
                do {
                    // breakText counts the characters that fit in 630 pixels, which is the width
                    // minus 20 on each side; Math.max(1, ...) forces progress when not even one
                    // character fits. For example, a 100-character line where 40 fit becomes 40,
                    // 40 and 20; an empty line still adds one empty entry because of the do-while.
                    int n = Math.min(line.length(), Math.max(1, measure.breakText(line, true, 670 - 40, null)));
                    lines.add(line.substring(0, n));
                    line = line.substring(n);
                } while (line.length() > 0);
            }
            fileContentList = lines;
            // The height is 33 pixels per wrapped line; an empty list gives a height of 0, which
            // makes createBitmap throw and the method return false.
            Bitmap result = Bitmap.createBitmap(670, 33 * fileContentList.size(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            canvas.drawColor(Color.WHITE);
            Paint paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setAntiAlias(true); // 去除锯齿
            paint.setTextSize(15.0f);
            for(int index = 0;index < fileContentList.size();index++){
                String text = fileContentList.get(index);
                // Baselines fall at 20, 40, 60 and so on, with the text starting 20 pixels from
                // the left edge.
                canvas.drawText(text, 20, 20*(index+1), paint);
            }
            Log.e("path", filePath);
            out = new FileOutputStream(filePath);
            // 压缩图片，写入输出流
            result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            Log.e("done","done");
            out.close();
        } catch (Exception e) {
            return false;
        }
        return true;
    }

}
