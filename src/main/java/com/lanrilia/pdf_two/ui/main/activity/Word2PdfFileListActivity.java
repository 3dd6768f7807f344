/*
 * Lists the .doc files that MediaStoreHelper.getDocs reports, newest first, and opens the tapped
 * one, or one picked through the system chooser, in Word2PdfActivity. That screen gets a file Uri
 * as its data and the same path as a "path" extra. initView binds a FilePickerAdapter to
 * documentList and runs the first query, and onStart runs it again. Each result passes through
 * sortData and then refreshData, which refills the list the adapter already holds. The chooser
 * route needs storage permission first, and its reply goes through FileUtil.getPath before the
 * same launch.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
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

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

/**
 * 本地应用内的word文档
 */
public class Word2PdfFileListActivity extends BaseActivity {
    /**
     * onActivityResult compares against this value to recognise the chooser's reply; any other
     * request code is ignored there after the super call.
     */
    public static final int CHOOSE_REQUEST_CODE = 101;
    @BindView(R.id.rv_activity_file_word)
    RecyclerView rvFile;
    /**
     * This is the exact instance handed to the adapter, so refreshData must change it in place; a
     * new list assigned here would not reach the adapter.
     */
    private List<Document> documentList = new ArrayList<>();
    private QMUITipDialog tipDialog;
    private FilePickerAdapter mAdapter;
    /**
     * File extensions passed to MediaStoreHelper.getDocs; initView adds the single entry ".doc".
     */
    private List<String> typeList = new ArrayList<>();


    /**
     * Sends the path twice, as a file Uri in the ACTION_VIEW data and as the "path" string extra.
     */
    public void filePickFinish(String path) {
        Uri uri = Uri.fromFile(new File(path));
        Intent intent = new Intent(this, Word2PdfActivity.class);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.putExtra("path",path);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_doc_file_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        typeList.add(".doc");
        rvFile.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FilePickerAdapter(documentList);
        rvFile.setAdapter(mAdapter);
        // The parent is passed so the layout params resolve, but attachToRoot is false because the
        // adapter places the view itself when documentList is empty.
        View view = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvFile.getParent(), false);
        mAdapter.setEmptyView(view);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position can index documentList directly because the adapter shows that same
                // list.
                filePickFinish(documentList.get(position).getPath());
            }
        });

        //获取word文档
        getDocument();
    }

    @OnClick(R.id.btn_upload)
    public void onViewClicked() {
        // Without the permission, a click only requests it; the chooser opens only on a click made
        // while the permission is held.
        if (ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE) != PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) mContext, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            //授予读取权限
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            //选择文件类型
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(intent, "请选择要打开的文件"), CHOOSE_REQUEST_CODE);
        }
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent carries no Uri, so nothing is launched.
        if (requestCode == CHOOSE_REQUEST_CODE) {
            if (data == null) {
                return;
            } else {
                Uri uri = data.getData();
                // Any failure while resolving the Uri or building the File becomes a retry toast;
                // for example, a null path makes new File throw a NullPointerException, which
                // lands here.
                try {
                    String path = FileUtil.getPath(this, uri);
                    Uri fileUri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(this, Word2PdfActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.putExtra("path",path);
                    intent.setData(fileUri);
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUitl.showShort("没有获取到文件路径，请重试");
                }
            }
        }
    }

    public void getDocument() {
        // sortData reorders the result list in place before refreshData copies it into
        // documentList.
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> result) {
               sortData(result);
               refreshData(result);
            }
        });
    }


    private void sortData(List<Document> result){
        Collections.sort(result, new Comparator<Document>() {
            @Override
            public int compare(Document o1, Document o2) {
                // Comparing o2 against o1 puts larger modify times first: with o1 at 100 and o2 at
                // 200 the difference is 100, so compare returns 1 and o1 sorts after o2. Equal
                // times return 0, and because Collections.sort is stable they keep the query's
                // order.
                if (o2.getLastModifyTime() - o1.getLastModifyTime() == 0) {
                    return 0;
                }
                //按照文件最后修改时间降序排列
                return (o2.getLastModifyTime() - o1.getLastModifyTime() > 0) ? 1 : (o2.getLastModifyTime() - o1.getLastModifyTime() < 0) ? -1 : 0;

            }
        });
    }

    public void refreshData(List<Document> result){
        // clear plus addAll keeps the list identity that the adapter depends on; an empty list is
        // simply not cleared.
        if (!documentList.isEmpty()) {
            documentList.clear();
        }
        documentList.addAll(result);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the getDocument query each time the activity starts, so the list is rebuilt when
        // the user comes back from another screen.
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> result) {
                sortData(result);
               refreshData(result);
            }
        });

    }
}
