/*
 * Lets the user pick an image or PDF, previews it, and on confirm opens the result screen for that
 * file. The path comes either from the "path" Intent extra in initView or from the chooser in
 * onActivityResult. Both store it in the path field, which clickConfirm and getFileText then read.
 * A path containing ".pdf" is previewed in pdfView and its text is read with iText before the next
 * screen starts; any other path is previewed with Glide in ivHead. The generated binding class
 * fills the view fields and routes clicks to the @OnClick methods.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralPhotoActivity;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.pdfview.PDFView;

import java.io.File;
import java.io.IOException;

/**
 * Lets the user pick a PDF or image and previews it. On confirm it hands the file to
 * GeneralActivity as type "pdfview" with the extracted text, or as type "photo" without it.
 * The extracted text can exceed what a binder transaction carries, so it goes to the result
 * screen through GeneralPhotoActivity.pdfText instead of an Intent extra.
 */
public class CharPdfActivity extends BaseActivity {
    /**
     * onActivityResult matches this code to know the result came from the chooser opened by either
     * pick area.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    @BindView(R.id.btn_activity_char_pdf_confirm)
    Button btnConfirm;
    @BindView(R.id.iv_activity_char_pdf_switch)
    ImageView ivHead;
    @BindView(R.id.pdfview_activity_char_pdf_view)
    PDFView pdfView;
    @BindView(R.id.tv_activity_char_pdf_switch_name)
    TextView tvName;

    /**
     * Shared by every image preview: the transparent colour placeholder fills ivHead until Glide
     * delivers the image, and fitCenter scales it to fit inside the view without cropping.
     */
    RequestOptions options = new RequestOptions()
            // 使用内存缓存
            .skipMemoryCache(false)
            // 不用动画
            .dontAnimate()
            // 图片加载出来前，显示的图片
            .placeholder(R.color.alpha_color)
            // 决定图片大小
            .fitCenter();

    /**
     * Holds only the "path" extra; path is the field the rest of the class works from.
     */
    private String mPath;
    private String fileName;
    private String path;
    private String text;
    private String outPdfPath;
    private boolean isEnter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_char_pdf;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The binding calls clickBack and then back for one tap on the same view, so both run.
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
     * A non-empty "path" extra preselects the file: its name is shown and the confirm button is
     * enabled and recoloured, but no preview is loaded, because previews are built only in
     * onActivityResult.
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
     * The null/empty check on path is the only guard here. getFileText runs on the calling UI
     * thread, so a large PDF keeps the screen busy until all its text is read.
     */
    @OnClick(R.id.btn_activity_char_pdf_confirm)
    public void clickConfirm() {
        if (path != null && !path.equals("")) {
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
     * Without storage permission this only requests it with request code 1 and does not open the
     * chooser; once the permission is granted, a tap opens it.
     */
    @OnClick(R.id.rl_activity_char_pdf_switch_one)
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
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    /**
     * Same chooser as clickChooseFile, bound to a second view of the layout.
     */
    @OnClick(R.id.ll_activity_char_pdf_switch_two)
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
            intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    /**
     * resultCode is not read; a cancelled chooser normally returns no data, which the null checks
     * below turn into a no-op.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CHOOSE_REQUEST_CODE:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    try {
                        // If resolving the URI throws, path keeps its earlier value and the method
                        // stops. A null result is still stored, so a later confirm reports that no
                        // file is chosen.
                        path = FileUtil.getPath(this, uri);
                    } catch (Exception e) {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                        return;
                    }
                    if (path != null) {
                        fileName = getFileName(path);
                        tvName.setVisibility(View.VISIBLE);
                        tvName.setText(fileName);
                        File file = new File(path);
                        // A path containing ".pdf" anywhere goes to the PDF viewer; every other
                        // path is loaded as an image.
                        if (path.contains(".pdf")) {
                            pdfView.fromFile(file)
                                    .show();
                            // Only one of pdfView and ivHead is visible at a time, so a new pick
                            // hides the other kind of preview.
                            pdfView.setVisibility(View.VISIBLE);
                            ivHead.setVisibility(View.GONE);
                        } else {
                            pdfView.setVisibility(View.GONE);
                            ivHead.setVisibility(View.VISIBLE);
                            // Loads through the application context, so the request is not tied to
                            // this activity. The half-size thumbnail is shown first while the full
                            // image decodes.
                            Glide
                                    .with(MyApplication.context)
                                    .load(file)
                                    .thumbnail(0.5f)
                                    .apply(options)
                                    .listener(new RequestListener<Drawable>() {
                                        // Both callbacks return false, which lets Glide go on to
                                        // put the image, or its error handling, into ivHead as
                                        // usual.
                                        @Override
                                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            return false;
                                        }
                                    })
                                    .into(ivHead);
                        }
                    } else {
                        ToastUitl.showShort("没有获取到文件路径，请重试");
                    }
                }
                break;
        }
    }

    private void getFileText() {

        // Uses the same ".pdf" substring rule as the preview. The PDF text is extracted
        // synchronously before GeneralActivity starts; an unreadable PDF starts nothing.
        if (path.contains(".pdf")) {
            String infoText = readPdfContent(path);
            if (infoText == null) {
                ToastUitl.showShort("提取文字失败");
                return;
            }
            Intent intent = new Intent(this, GeneralActivity.class);
            intent.putExtra("type", "pdfview");
            intent.putExtra("path", path);
            // Set just before startActivity so the static field holds this file's text when the
            // result screen opens; it keeps that text until something assigns it again.
            GeneralPhotoActivity.pdfText = infoText;
            startActivity(intent);
        } else {
            // Images go on with only the path and type; no text is read here for them.
            Intent intent = new Intent(this, GeneralActivity.class);
            intent.putExtra("type", "photo");
            intent.putExtra("path", path);
            startActivity(intent);
        }
    }

    /**
     * Concatenates every page's text with no separator. PdfReader numbers pages from 1, hence the
     * loop from 1 to num. Any IOException gives null instead of partial text.
     */
    public String readPdfContent(String filePath) {
        PdfReader reader = null;
        try {
            reader = new PdfReader(filePath);
            int num = reader.getNumberOfPages();
            String textFromPage = "";
            // For a 3-page file, i takes 1, 2 and 3, and each page's text is appended by plain
            // String concatenation.
            for (int i = 1; i < num + 1; i++) {
                textFromPage = textFromPage + PdfTextExtractor.getTextFromPage(reader, i);

            }
            return textFromPage;

        } catch (IOException e) {
            return null;
            //出现异常
        } finally {
            // This runs both after the text is returned and after the catch returns null; reader
            // is still null when the constructor throws, hence the check.
            if (reader != null) {
                reader.close();
            }
        }
    }

    /**
     * Builds "<path>/<fileName>", creates the directory with mkdir (one level, so its parent must
     * already exist), then creates an empty file if none is there. Failures are printed and
     * swallowed and the path string is returned either way. For example, ("/sdcard/out", "a.pdf")
     * gives "/sdcard/out/a.pdf".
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
        // Example: "/sdcard/doc/report.v2.pdf" gives "report.v2". Returns null when there is no
        // "/" or no "." after the last "/".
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
