/*
 * Lists the device's PDF, Word and Excel documents, newest first, and filters them live by title
 * as the user types. MediaStoreHelper delivers the documents through a callback. They are sorted
 * and then copied into two lists: datasSearch keeps the full set, and documentList is the filtered
 * view the adapter shows. Each text change rebuilds documentList from datasSearch. Tapping an item
 * opens it in MuPDF or the office preview by path. The query runs once on creation and again each
 * time the fragment becomes visible.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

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
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.bean.Document;
import com.lanrilia.pdf_two.ui.main.activity.OfficePreviewActivity;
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

public class ExcelFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = ExcelFragment.class.getSimpleName();
    @BindView(R.id.et_fragment_history)
    EditText editText;
    @BindView(R.id.tv_fragment_cancel)
    TextView tvCancel;
    @BindView(R.id.rv_fragment_history)
    RecyclerView rvList;
    private FileHistoryAdapter mAdapter;
    private QMUITipDialog tipDialog;
    /**
     * These file extensions are passed to MediaStoreHelper as the filter. They must be in the list
     * before initAdapter runs, because that method starts the first query.
     */
    private List<String> typeList = new ArrayList<>();
    /**
     * This list object is handed to the adapter, so the fragment only ever clears and refills it
     * in place and then notifies the adapter. Replacing the reference would leave the adapter
     * showing a stale list.
     */
    private List<Document> documentList = new ArrayList<>();
    /**
     * Keeps the full, sorted result of the last query, which is the source every title filter is
     * built from.
     */
    private List<Document> datasSearch = new ArrayList<>();
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate()
            .centerCrop().fitCenter();

    /**
     * Clearing the text fires afterTextChanged with an empty string, which restores the full list
     * before the keyboard is hidden.
     */
    @OnClick(R.id.tv_fragment_cancel)
    public void cancelFilter() {
        editText.setText("");
        hideInput(getActivity());
    }

    public void hideInput(Activity activity) {
        WeakReference<Activity> weakReference = new WeakReference<Activity>(activity);
        hideInput(weakReference);
    }

    /**
     * Hides the keyboard only if the input method is active and some view has focus. Without a
     * focused view there is no window token to pass.
     */
    public void hideInput(WeakReference<Activity> weakReference) {
        InputMethodManager imm = (InputMethodManager) weakReference.get()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && weakReference.get().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(weakReference.get().getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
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
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering uses the trimmed text as a case-sensitive substring of each title. For
                // example, "Plan" matches "Q3 Plan.xlsx" but not "plan.doc". Text made only of
                // spaces counts as empty and shows every document.
                documentList.clear();
                if (s.toString().trim().length() > 0) {
                    for (int i = 0; i < datasSearch.size(); i++) {
                        String itemTitle = datasSearch.get(i).getTitle();
                        if (itemTitle.contains(s.toString().trim())) {
                            documentList.add(datasSearch.get(i));
                        }
                    }
                } else {
                    documentList.addAll(datasSearch);
                }

                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void getDocument() {
        MediaStoreHelper.getDocs(getActivity(), typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> data) {
                sortData(data);
                refreshData(data);
            }
        });
    }

    /**
     * docs根据时间从最近到最远进行排序
     *
     * @param data
     */
    private void sortData(List<Document> data) {
        // Sorts newest first. For o1 at time 100 and o2 at time 200, the difference is positive,
        // so the method returns 1 and o2 is placed before o1. Equal times return 0, which keeps
        // their relative order.
        Collections.sort(data, new Comparator<Document>() {
            @Override
            public int compare(Document o1, Document o2) {
                if (o2.getLastModifyTime() - o1.getLastModifyTime() == 0) {
                    return 0;
                } else if (o2.getLastModifyTime() - o1.getLastModifyTime() > 0) {
                    return 1;
                } else if (o2.getLastModifyTime() - o1.getLastModifyTime() < 0) {
                    return -1;
                }
                return 0;
            }
        });
    }

    /**
     * Replaces both lists with the new data. Any title filter currently typed is not reapplied, so
     * after a refresh every document is shown until the text changes again.
     */
    public void refreshData(List<Document> datas) {
        if (!documentList.isEmpty() || !datasSearch.isEmpty()) {
            documentList.clear();
            datasSearch.clear();
        }
        documentList.addAll(datas);
        datasSearch.addAll(datas);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_excel;
    }

    @Override
    public void returnOfficeList(BaseWordListBean officeList) {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The adapter receives documentList itself, and the inflated empty view appears whenever that
     * list has no items. getDocument is called last so the adapter already exists when the
     * callback calls notifyDataSetChanged.
     */
    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        View empty = getLayoutInflater().inflate(R.layout.recycler_file_empty_layout, (ViewGroup) rvList.getParent(), false);
        mAdapter = new FileHistoryAdapter(R.layout.item_file_history, documentList, getActivity());
        mAdapter.setEmptyView(empty);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes documentList, which holds the filtered rows on screen. The
                // file type is chosen by substring: any path containing ".pdf" opens in
                // MuPDFActivity with a file URI and the path extra. Every other path goes to
                // OfficePreviewActivity with the path extra only.
                String path = documentList.get(position).getPath();
                if (path.contains(".pdf")) {
                    Uri uri = Uri.fromFile(new File(path));
                    Intent intent = new Intent(getActivity(), MuPDFActivity.class);
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(uri);
                    intent.putExtra("path", path);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), OfficePreviewActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        });
        rvList.setAdapter(mAdapter);

        getDocument();
    }

    /**
     * Runs the same query, sort and refill as getDocument, so files added or removed while the
     * fragment was hidden appear when it is shown again.
     */
    private void refresh() {
        MediaStoreHelper.getDocs(getActivity(), typeList, new FileResultCallback<Document>() {
            @Override
            public void onResultCallback(List<Document> data) {
                sortData(data);
                refreshData(data);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }
}
