/*
 * Shows a menu of four PDF tools, and each tile opens its own activity when tapped. The presenter
 * is wired to the model in initPresenter, but every contract callback here is empty, so anything
 * it delivers is ignored.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.EncryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.MarketPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.TypeFileActivity;
import com.lanrilia.pdf_two.ui.main.contract.OfficeContract;
import com.lanrilia.pdf_two.ui.main.model.OfficeModel;
import com.lanrilia.pdf_two.ui.main.presenter.OfficePresenter;

public class NewAddTypeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = NewAddTypeFragment.class.getSimpleName();
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    /**
     * Office list results are discarded; this screen only navigates.
     */
    @Override
    public void returnOfficeList(BaseWordListBean officeBean) {

    }

    /**
     * Errors and loading states from the presenter are not shown on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_type_new;
    }

    @Override
    protected void initView() {

    }

    /**
     * Each click handler starts its activity with no extras, so the target screen receives no
     * state from this fragment.
     */
    @OnClick(R.id.ll_fragment_pdf_encry)
    public void clickPdfEncry() {
        Intent intent = new Intent(getActivity(), EncryptPdfActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_pdf_logo)
    public void clickPdfLogo() {
        Intent intent = new Intent(getActivity(), MarketPdfActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_pdf_text)
    public void clickPdfText() {
        Intent intent = new Intent(getActivity(), CharPdfActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_pdf_file)
    public void clickPdfFile() {
        Intent intent = new Intent(getActivity(), TypeFileActivity.class);
        startActivity(intent);
    }

}
