/*
 * Lists the device's .pdf, .doc, .docx, .xls and .xlsx documents, newest first, and opens a tapped
 * entry in a PDF viewer or an Office preview. MediaStoreHelper.getDocs passes matching documents
 * to a callback. The callback sorts them and copies them into both datasSearch, the full set, and
 * documentList, the list the adapter shows. Each edit of the search box rebuilds documentList from
 * datasSearch. The cancel text clears the query and hides the keyboard.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.bean.Document;
import com.lanrilia.pdf_two.ui.main.activity.OfficePreviewActivity;
import com.lanrilia.pdf_two.ui.main.adapter.FileListAdapter;
import com.lanrilia.pdf_two.ui.main.contract.OfficeContract;
import com.lanrilia.pdf_two.ui.main.model.OfficeModel;
import com.lanrilia.pdf_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.pdf_two.utils.FileResultCallback;
import com.lanrilia.pdf_two.utils.MediaStoreHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TypeFileActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.rv_fragment_history)
    RecyclerView rvList;
    @BindView(R.id.et_fragment_history)
    EditText editText;
    @BindView(R.id.tv_fragment_cancel)
    TextView tvCancel;

    /**
     * Extension filter handed to MediaStoreHelper.getDocs; filled once in initView before any
     * load.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * The adapter's backing list: it is cleared and refilled in place and never reassigned, so
     * notifyDataSetChanged reflects its contents.
     */
    private List<Document> documentList = new ArrayList<>();
    /**
     * Unfiltered copy of the last loaded documents, which each search filters from.
     */
    private List<Document> datasSearch = new ArrayList<>();
    //Glide加载配置
    RequestOptions options = new RequestOptions()
            .skipMemoryCache(false)
            .dontAnimate()
            .centerCrop().fitCenter();

    private FileListAdapter mAdapter;

    private QMUITipDialog tipDialog;

    @OnClick(R.id.iv_activity_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_fragment_cancel)
    public void cancelFilter() {
        // Setting empty text fires afterTextChanged, which restores the full list.
        editText.setText("");
        hideInput(this);
    }

    public void hideInput(Activity context) {
        WeakReference<Activity> mContext = new WeakReference<>(context);
        hideInput(mContext);
    }


    public void hideInput(WeakReference<Activity> mContext) {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view for its window token. HIDE_NOT_ALWAYS keeps a keyboard that was
        // shown forced.
        if (inputMethodManager.isActive() && mContext.get().getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(mContext.get().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_file;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        typeList.add(".pdf");
        typeList.add(".doc");
        typeList.add(".docx");
        typeList.add(".xls");
        typeList.add(".xlsx");

        // initAdapter must run before the watcher and refresh, since both use mAdapter.
        // initAdapter itself starts one load through getDocument, and refresh starts a second
        // identical one; each replaces the lists when it arrives.
        initAdapter();
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入之后先清空数据源，再从全部数据中筛选
                documentList.clear();
                // The trimmed query is matched case-sensitively as a substring of each title, so "
                // rep " finds "report" but "Rep" does not. A blank query restores every document.
                if (s.toString().trim().length() > 0) {
                    for (int i = 0; i < datasSearch.size(); i++) {
                        if (datasSearch.get(i).getTitle().contains(s.toString().trim())) {
                            documentList.add(datasSearch.get(i));
                        }
                    }
                } else { //还原全部数据
                    documentList.addAll(datasSearch);
                }

                mAdapter.notifyDataSetChanged();

            }
        });
        refresh();
    }

    /**
     * 获取文件夹中的文档
     */
    public void getDocument() {
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> documents) {
                sortData(documents);
                refreshData(documents);
            }
        });
    }

    /**
     * 按修改时间降序排列
     *
     * @param list
     */
    private void sortData(List<Document> list) {
        // The comparator puts the newest first: f1 at 100 and f2 at 200 returns 1, so f2 goes
        // first. Equal times return 0 and keep their order, because Collections.sort is stable.
        Collections.sort(list, new Comparator<Document>() {

            @Override
            public int compare(Document f1, Document f2) {

                if (f2.getLastModifyTime() - f1.getLastModifyTime() == 0) {

                    return 0;

                } else if (f2.getLastModifyTime() - f1.getLastModifyTime() > 0) {

                    return 1;

                } else if (f2.getLastModifyTime() - f1.getLastModifyTime() < 0) {

                    return -1;

                }
                return 0;

            }

        });
    }

    public void refreshData(List<Document> documents) {
        // Both lists are cleared only when an earlier load exists. Afterwards the displayed list
        // is the full new set, even if a search query is still typed.
        if (!datasSearch.isEmpty()) {
            documentList.clear();
            datasSearch.clear();
        }
        documentList.addAll(documents);
        datasSearch.addAll(documents);
        mAdapter.notifyDataSetChanged();
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent only for layout params; the adapter shows it
        // while documentList is empty.
        View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvList.getParent(), false);
        //设置文件列表点击事件
        mAdapter = new FileListAdapter(R.layout.item_file_list, documentList, this);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // position indexes documentList, the filtered list on screen, not datasSearch.
                String path = documentList.get(position).getPath();

                // A substring test, so any path containing ".pdf" goes to MuPDFActivity with a
                // file Uri plus the path extra. Every other path goes to OfficePreviewActivity
                // with only the path.
                if (path.contains(".pdf")) {
                    Uri uri;
                    Intent intent = new Intent(TypeFileActivity.this, MuPDFActivity.class);
                    uri = Uri.fromFile(new File(path));

                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.putExtra("path", path);
                    startActivity(intent);
                } else {
                    //Office文档预览
                    Intent intent = new Intent(TypeFileActivity.this, OfficePreviewActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }

            }
        });

        rvList.setAdapter(mAdapter);
        getDocument();
    }

    private void refresh() {
        MediaStoreHelper.getDocs(TypeFileActivity.this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> documents) {
                sortData(documents);
                refreshData(documents);
            }
        });
    }

    /**
     * These OfficeContract.View callbacks are empty; the list comes from MediaStoreHelper, not the
     * presenter.
     */
    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
