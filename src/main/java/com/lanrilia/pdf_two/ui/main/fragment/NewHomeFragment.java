/*
 * Shows six tool entries and turns each tap into a screen launch, gated on login and membership
 * state read from MyApplication. Each click handler checks in the same order. An empty
 * access_token sends the user to LoginActivity. A logged-in non-member goes straight to the tool
 * when getOpenVip() is false, and to RechargeVipActivity when it is true. A logged-in member
 * reaches the tool directly. Taps arrive through NewHomeFragment_ViewBinding, and the presenter is
 * wired in initPresenter.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.content.Intent;

import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.WordListActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.main.contract.OfficeContract;
import com.lanrilia.pdf_two.ui.main.model.OfficeModel;
import com.lanrilia.pdf_two.ui.main.presenter.OfficePresenter;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;

public class NewHomeFragment extends BaseFragment<OfficePresenter,OfficeModel> implements OfficeContract.View {

    /**
     * Built from getSimpleName, so the tag follows the class name if the class is renamed.
     */
    public final static String TAG = NewHomeFragment.class.getSimpleName();



    /**
     * Supplies the layout for this screen; it must contain all six ll_fragment_* ids that
     * NewHomeFragment_ViewBinding looks up, or binding throws.
     */
    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_new_home;
    }




    /**
     * Nothing is set up here; the six entries get their listeners from
     * NewHomeFragment_ViewBinding, not from this method.
     */
    @Override
    protected void initView() {

    }



    /**
     * Hands this view and the model to the presenter; if mPresenter is still null at this point
     * the call throws NullPointerException.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }
    
    /**
     * Worked trace: with a non-empty token, getVip() false and getOpenVip() false, the user gets
     * Pdf2WordFileListActivity with type "pdf2word", exactly as a member would; with getOpenVip()
     * true the same user lands on RechargeVipActivity instead.
     */
    @OnClick(R.id.ll_fragment_pdf2_word)
    public void clickPdf2Word() {
        // equals is called on access_token itself, so a null token would throw
        // NullPointerException here; logged out must be represented by an empty string.
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }
            // When getOpenVip() is false the membership requirement is skipped and the non-member
            // gets the same screen and extra as the member path below.
            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
                intent.putExtra("type", "pdf2word");
                startActivity(intent);
                return;
            }

            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            // Stops here so the member launch at the end of the method is not also started after
            // the recharge screen.
            return;
        }
        // Member path: the token is non-empty and getVip() returned true.
        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
        intent.putExtra("type", "pdf2word");
        startActivity(intent);
    }
    
    /**
     * Same gate as clickPdf2Word and the same list activity; only the "type" extra, "pdf2excel"
     * here, tells the two launches apart.
     */
    @OnClick(R.id.ll_fragment_pdf2_excel)
    public void clickPdf2Excel() {
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
                intent.putExtra("type", "pdf2excel");
                startActivity(intent);
                return;
            }


            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            return;
        }
        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
        intent.putExtra("type", "pdf2excel");
        startActivity(intent);
    }
    
    /**
     * Same gate as the other entries, but the tool is WordListActivity, started with no extras.
     */
    @OnClick(R.id.ll_fragment_pdf2_market)
    public void clickPdfMarket() {
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), WordListActivity.class);
                startActivity(intent);
                return;
            }


            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            return;
        }
        Intent intent = new Intent(getActivity(), WordListActivity.class);
        startActivity(intent);
    }
    
    /**
     * Same gate, opening GeneralActivity with type "char", the same extra WordFragment's char
     * entry sends.
     */
    @OnClick(R.id.ll_fragment_pdf2_scan)
    public void clickPdfScan() {
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), GeneralActivity.class);
                intent.putExtra("type", "char");
                startActivity(intent);
                return;
            }


            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            return;
        }
        Intent intent = new Intent(getActivity(), GeneralActivity.class);
        intent.putExtra("type", "char");
        startActivity(intent);
    }
    
    /**
     * Same gate, opening Word2PdfFileListActivity with no extras.
     */
    @OnClick(R.id.ll_fragment_word2_pdf)
    public void clickWord2Pdf() {
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), Word2PdfFileListActivity.class);
                startActivity(intent);
                return;
            }


            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            return;
        }
        Intent intent = new Intent(getActivity(), Word2PdfFileListActivity.class);
        startActivity(intent);
    }
    
    /**
     * Same gate, opening Excel2PdfFileListActivity with type "excel2pdf".
     */
    @OnClick(R.id.ll_fragment_excel2_pdf)
    public void clickExcel2Pdf() {
        if (MyApplication.access_token.equals("")|| !MyApplication.getVip()){
            if (MyApplication.access_token.equals("")){
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                return;
            }

            if (!MyApplication.getOpenVip()){
                Intent intent = new Intent(getActivity(), Excel2PdfFileListActivity.class);
                intent.putExtra("type", "excel2pdf");
                startActivity(intent);
                return;
            }

            if (!MyApplication.getVip()){
                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                startActivity(intent);
            }

            return;
        }
        Intent intent = new Intent(getActivity(), Excel2PdfFileListActivity.class);
        intent.putExtra("type", "excel2pdf");
        startActivity(intent);
    }
    

    /**
     * The OfficeContract.View callbacks from here on have empty bodies, so loading state, list
     * results and errors coming from the presenter cause no change on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override

    public void stopLoading() {

    }

    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

}
