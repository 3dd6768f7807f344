/*
 * Shows local documents with the extensions .pdf, .doc, .docx, .xls or .xlsx, found through
 * MediaStoreHelper, newest first, and filters them by title as the user types. Two lists share the
 * work: datasSearch keeps the full result and documentList holds what the adapter shows, so the
 * filter rebuilds documentList from datasSearch on each edit. initView must fill typeList before
 * initAdapter, because initAdapter starts the first query; refresh then runs the same query again,
 * and each result replaces both lists. Tapping an item opens PDFs in MuPDFActivity and other files
 * in OfficePreviewActivity.
 */
package com.lanrilia.pdf_two.ui.main.activity;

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
import com.lanrilia.pdf_two.ui.main.adapter.FileHistoryAdapter;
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

/**
 * 描述：历史记录
 */
public class HistoryActivity extends BaseActivity<OfficePresenter, OfficeModel> implements OfficeContract.View {

    @BindView(R.id.et_fragment_history)
    EditText editText;
    @BindView(R.id.tv_fragment_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_fragment_history)
    RecyclerView rvList;

    private FileHistoryAdapter mAdapter;

    /**
     * The extension list passed to MediaStoreHelper.getDocs; it must be filled before the first
     * query runs.
     */
    private List<String> typeList = new ArrayList<>(); //搜索格式
    /**
     * The adapter holds this exact list, so it is only cleared and refilled in place; assigning a
     * new list would leave the adapter showing stale data.
     */
    private List<Document> documentList = new ArrayList<>(); //文件list
    /**
     * The complete, sorted result of the last query, used as the source for every filter pass.
     */
    private List<Document> datasSearch = new ArrayList<>(); //搜索文件list

    private QMUITipDialog tipDialog;

    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().centerCrop().fitCenter();

    @OnClick(R.id.iv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_fragment_cancel)
    public void cancelFilter(){
        // Setting empty text fires afterTextChanged, which puts the full list back before the
        // keyboard is hidden.
        editText.setText("");
        hideInput(this);
    }

    /**
     * @param activity 隐藏软键盘。
     */
    public void hideInput(Activity activity){
        WeakReference<Activity> activityWeakReference = new WeakReference<>(activity);
        hideInput(activityWeakReference);
    }

    /**
     * @param activityWeakReference 隐藏软键盘。
     */
    public void hideInput(WeakReference<Activity> activityWeakReference){
        InputMethodManager imm = (InputMethodManager) activityWeakReference.get().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A window token comes from the focused view, so nothing is hidden when the input method
        // is inactive or no view has focus.
        if (imm.isActive() && activityWeakReference.get().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activityWeakReference.get().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void initView() {
        typeList.add(".pdf");
        typeList.add(".doc");
        typeList.add(".docx");
        typeList.add(".xls");
        typeList.add(".xlsx");
        initAdapter();

        /***搜索框数据变化***/
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rebuilds the shown list on each change: trimmed text that is not empty keeps the
                // titles containing it as a case-sensitive substring, while empty or blank text
                // shows everything. Example: typing " rep " searches for "rep", which matches
                // "report.pdf" but not "Report.pdf".
                documentList.clear();
                if (s.toString().trim().length() > 0) {
                    for (int i = 0; i < datasSearch.size(); i++) {
                        // 模糊搜索关键字所有内容
                        if (datasSearch.get(i).getTitle().contains(s.toString().trim())) {
                            documentList.add(datasSearch.get(i));
                        }
                    }
                } else {
                    documentList.addAll(datasSearch);
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        refresh();
    }

    public void getDocument() {
        MediaStoreHelper.getDocs(this, typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> files) {
                // Sorting happens before the lists are filled, so both lists receive the same
                // order.
                sortData(files);
                refreshData(files);
            }
        });
    }

    /**
     * 数据排序
     *
     * @param data
     */
    private void sortData(List<Document> data) {
        // Orders by last modify time, newest first. Example: file1 at 100 and file2 at 200 gives a
        // positive difference, returns 1, and places file1 after file2; equal times return 0 and
        // keep their relative place.
        Collections.sort(data, new Comparator<Document>() {
            public int compare(Document file1, Document file2) {
                // 文件按修改时间倒序排列
                if (file2.getLastModifyTime() - file1.getLastModifyTime() == 0) {

                    return 0;
                } else if (file2.getLastModifyTime() - file1.getLastModifyTime() > 0) {

                    return 1;
                } else if (file2.getLastModifyTime() - file1.getLastModifyTime() < 0) {

                    return -1;
                }
                return 0;
            }
        });
    }

    public void refreshData(List<Document> files){
        if(!documentList.isEmpty() || !datasSearch.isEmpty()){
            documentList.clear();
            datasSearch.clear();
        }
        // Both lists get the same files, so after a refresh the full result is shown whatever text
        // the search box holds.
        documentList.addAll(files);
        datasSearch.addAll(files);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        // Hands this activity and the model to the presenter; this view's callbacks below are
        // empty, so results from that path change nothing on screen.
        mPresenter.setVM(this, mModel);
    }

    private void initAdapter() {
        //RecyclerView的设置
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent for layout parameters but not attached; the adapter
        // shows it whenever documentList is empty.
        final View emptyView = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout,
                (ViewGroup) rvList.getParent(), false);
        mAdapter = new FileHistoryAdapter(R.layout.item_file_history, documentList, this);
        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from documentList, the filtered list the adapter shows, so the position
                // matches what was tapped.
                String path = documentList.get(position).getPath();
                // Matching is by substring anywhere in the path, not only at its end, so any path
                // containing ".pdf" goes to the PDF viewer.
                if (path.contains(".pdf")) {
                    Uri uri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(HistoryActivity.this, MuPDFActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    // The file URI goes in as intent data and the raw path as an extra, so the
                    // viewer can use either one.
                    intent.setData(uri);
                    intent.putExtra("path", path);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(HistoryActivity.this, OfficePreviewActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        });
        rvList.setAdapter(mAdapter);

        // Runs after the adapter is set, so the callback's notifyDataSetChanged has an adapter to
        // update.
        getDocument();
    }

    private void refresh() {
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
        return R.layout.activity_history;
    }

    /**
     * The view contract callbacks from here to the end have empty bodies, so errors, loading state
     * and office lists from the presenter show nothing.
     */
    @Override
    public void returnOfficeList(BaseWordListBean baseWordListBean) {

    }


    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }
}
