/*
 * Lists the device's .xls and .xlsx documents, newest first, and opens Excel2PdfActivity for the
 * file the user taps or picks from the system chooser. initView builds the RecyclerView and its
 * FilePickerAdapter over documentList and runs a first MediaStoreHelper query. onStart runs the
 * same query, so the list is reloaded each time the screen becomes visible. Each result is sorted
 * in place by sortData and copied into documentList by refreshData, and the adapter reads that
 * list. A path from a list tap goes to Excel2PdfActivity through filePickFinish, and a path from
 * the chooser goes there from onActivityResult.
 */
package com.lanrilia.pdf_two.ui.main.activity.excel;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.Document;
import com.lanrilia.pdf_two.ui.main.adapter.FilePickerAdapter;
import com.lanrilia.pdf_two.utils.FileResultCallback;
import com.lanrilia.pdf_two.utils.FileUtil;
import com.lanrilia.pdf_two.utils.MediaStoreHelper;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Excel2PdfFileListActivity extends BaseActivity {
    @BindView(R.id.rv_activity_file_word)
    RecyclerView rvFile;
    /**
     * Links the chooser launch in onViewClicked to the check in onActivityResult.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    /**
     * The adapter keeps this same list instance, so refreshData changes it in place instead of
     * replacing it.
     */
    private List<Document> documentList = new ArrayList<>();

    private FilePickerAdapter mAdapter;
    /**
     * File extensions that MediaStoreHelper.getDocs filters on; they are added in initView.
     */
    private List<String> typeList = new ArrayList<>();
    private QMUITipDialog tipDialog;
    public void filePickFinish(String path) {

        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(this, Excel2PdfActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("path",path);
        startActivity(intent);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        typeList.add(".xls");
        typeList.add(".xlsx");
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FilePickerAdapter(documentList);
        rvFile.setAdapter(mAdapter);
        // The view is inflated against the RecyclerView's parent for layout params but not
        // attached (false); the adapter shows it whenever documentList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup)
                rvFile.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes documentList, the list the adapter draws, so the path
                // matches the tapped row.
                filePickFinish(documentList.get(position).getPath());
            }
        });
        getDocument();
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        // When the storage permission is missing, this only asks for it (request code 1) and does
        // not open the chooser, so the user has to tap again after granting it.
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

    @OnClick(R.id.iv_back)
    public void back(){
        finish();
    }

    /** 系统选择文件结束后返回 */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = "";
        // Handling depends only on the request code and on data being non-null; resultCode is not
        // checked.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (null != data) {
                Uri uri = data.getData();
                try {
                    // FileUtil.getPath turns the content Uri into a file system path. A null
                    // result makes new File throw NullPointerException, which lands in the catch
                    // and shows the retry toast.
                    path = FileUtil.getPath(this, uri);
                    Uri fileUri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(this, Excel2PdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("path",path);
                    intent.setData(fileUri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                    return;
                }
            }
        }
    }

    public void getDocument() {
        // The callback sorts the list and then publishes it; refreshData copies the list, so
        // sorting has to happen before it.
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> files) {
                sortData(files);
                refreshData(files);
            }
        });
    }

    private void sortData(List<Document> files) {
        // Orders by last-modified time, newest first. For example, with lhs at 100 and rhs at 300,
        // rhs minus lhs is 200, which is greater than 0, so the method returns 1 and lhs sorts
        // after rhs. Equal times return 0, and because Collections.sort is stable, those items
        // keep their query order.
        Collections.sort(files, new Comparator<Document>() {
            @Override
            public int compare(Document lhs, Document rhs) {

                if ((rhs.getLastModifyTime() - lhs.getLastModifyTime()) == 0) {
                    return 0;
                } else if ((rhs.getLastModifyTime() - lhs.getLastModifyTime()) > 0) {
                    return 1;
                } else if ((rhs.getLastModifyTime() - lhs.getLastModifyTime()) < 0) {
                    return -1;
                }
                return 0;
            }
        });

    }

    public void refreshData(List<Document> files) {
        // Clearing and then adding all items keeps the adapter's list reference;
        // notifyDataSetChanged then redraws every row.
        if (!documentList.isEmpty()) {
            documentList.clear();
        }
        documentList.addAll(files);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Same query as getDocument. Running it in onStart reloads the list whenever the activity
        // comes back to the foreground.
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> files) {
                sortData(files);
                refreshData(files);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // The layout must contain rv_activity_file_word, btn_upload and iv_back, because the
        // generated binding looks each of them up as required.
        return R.layout.activity_excel_file_list;
    }
}
