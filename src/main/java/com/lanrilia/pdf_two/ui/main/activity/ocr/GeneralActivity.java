/*
 * Recognizes text in an image by uploading it to the OCR endpoint. On success it opens
 * GeneralPhotoActivity with the text and image path and closes itself. The type extra picks the
 * entry: pdfview forwards the path with null text straight away, photo with a path uploads that
 * image at once, and any other case waits for the choose button, whose picked image goes through
 * the same recognize. recognize posts a multipart request on its own OkHttpClient with 300-second
 * timeouts. Both outcomes meet in showResult, which returns to the UI thread, closes the dialog
 * and sorts the reply into failure, no text or success.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.api.Api;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.GsonUtil;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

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
 * 文字识别：
 * type=char 选择图片后识别；type=photo 识别 path 图片；type=pdfview 直接显示 CharPdfActivity 提取的文字
 * （在 GeneralPhotoActivity.pdfText 中，不经 Intent）。
 * 识别成功后进入 GeneralPhotoActivity（text_string、path）
 */
public class GeneralActivity extends BaseActivity {
    /**
     * Matched in onActivityResult to pick out the image chooser's result.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;

    @BindView(R.id.tv_activity_general_tip)
    TextView tvTip;

    /**
     * Replaced on each recognize call; showResult cancels whichever dialog is current.
     */
    private LoadingAlertDialog loadingAlertDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        String type = getIntent().getStringExtra("type");
        String path = getIntent().getStringExtra("path");
        // pdfview needs no upload, and a null path is passed on unchanged.
        if ("pdfview".equals(type)) {
            enterResult(null, path);
        } else if ("photo".equals(type) && path != null) {
            recognize(path);
        }
    }

    @OnClick(R.id.btn_activity_general_choose)
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // The returned Uri is turned into a file path in onActivityResult, because recognize reads
        // the image from disk.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "请选择图片"), CHOOSE_REQUEST_CODE);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CHOOSE_REQUEST_CODE && data != null) {
            String path;
            // A throwing getPath is treated like a null result, so both end in the same toast.
            try {
                path = FileUtil.getPath(this, data.getData());
            } catch (Exception e) {
                path = null;
            }
            if (path == null) {
                ToastUitl.showShort("没有获取到图片路径，请重试");
                return;
            }
            recognize(path);
        }
    }

    /**
     * 上传图片到服务器识别
     */
    private void recognize(String path) {
        loadingAlertDialog = new LoadingAlertDialog(this);
        loadingAlertDialog.show("正在识别...");
        // Not cancelable, so the screen stays blocked until showResult closes the dialog, which
        // can take up to the 300-second timeouts.
        loadingAlertDialog.setCancelable(false);
        tvTip.setText("正在识别文字，请稍后");

        File file = new File(path);
        // The file is read only when the request body is written, so a missing or unreadable file
        // surfaces in onFailure rather than here.
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), fileBody)
                .build();
        // Api.url swaps in the pdf_two.server host when that property is set, keeping the
        // /ocr/general path.
        Request request = new Request.Builder()
                .url(Api.url("https://api.example/ocr/general"))
                .post(multipartBody)
                .build();
        // A separate client from the one Api shares, with 300-second timeouts in place of 30.
        OkHttpClient client = new OkHttpClient.Builder().connectTimeout(300, TimeUnit.SECONDS).readTimeout(300, TimeUnit.SECONDS).writeTimeout(300, TimeUnit.SECONDS).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure is passed on as a null bean, which showResult reports as a
                // failed recognition.
                showResult(null, path);
            }

            @Override
            public void onResponse(Call call, Response response) {
                BaseDataStringBean bean;
                try {
                    // Any error while reading or parsing the body, including a null body, also
                    // becomes a null bean; success is judged only by the code field in showResult,
                    // not by the HTTP status.
                    bean = GsonUtil.parseJsonToBean(response.body().string(), BaseDataStringBean.class);
                } catch (Exception e) {
                    bean = null;
                }
                showResult(bean, path);
            }
        });
    }

    private void showResult(BaseDataStringBean bean, String path) {
        // OkHttp runs enqueue callbacks on a background thread, so all UI work is posted to the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingAlertDialog != null) {
                    loadingAlertDialog.cancel();
                }
                // The dialog is cancelled before this check, so it closes even if the activity was
                // destroyed during the request.
                if (isDestroyed()) {
                    return;
                }
                tvTip.setText("请选择一张含有文字的图片");
                // Three outcomes: no bean or a code other than "200" is a failure; null or
                // whitespace-only text such as "  " means nothing was found; anything else opens
                // the result screen.
                if (bean == null || !"200".equals(bean.getCode())) {
                    ToastUitl.showShort("识别失败");
                } else if (bean.getData() == null || bean.getData().trim().equals("")) {
                    ToastUitl.showShort("未识别到文字");
                } else {
                    enterResult(bean.getData(), path);
                }
            }
        });
    }

    private void enterResult(String text, String path) {
        Intent intent = new Intent(this, GeneralPhotoActivity.class);
        intent.putExtra("text_string", text);
        intent.putExtra("path", path);
        startActivity(intent);
        // Finishing here means going back from the result screen skips this page.
        finish();
    }
}
