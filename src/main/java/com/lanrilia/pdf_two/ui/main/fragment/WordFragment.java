/*
 * Word tab with a three-image auto-playing banner on top and seven tool entries. Each entry opens
 * its conversion or document screen directly, with no login or membership check, unlike
 * NewHomeFragment. Each time the fragment starts or is shown again, refresh asks UserPresenter for
 * the user's information when an access token is present. Taps and the three @BindView fields come
 * from WordFragment_ViewBinding, and initView relies on mBanner having been bound.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.WordListActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;
import com.lanrilia.pdf_two.ui.mine.model.UserModel;
import com.lanrilia.pdf_two.ui.mine.presenter.UserPresenter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WordFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {

    public final static String TAG = WordFragment.class.getSimpleName();


    @BindView(R.id.ll_fragment_home_enter_word2_pdf)
    LinearLayout llEnterWord2Pdf;
    @BindView(R.id.ll_fragment_home_enter_pdf_sign)
    LinearLayout llEnterPdfSign;

    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Banner click data, one entry per slide in the same order as the drawables added in initView,
     * each made of three fields separated by tab characters; slide n maps to entry n, so both
     * lists must keep the same length and order.
     */
    private List<String> dataBannerList = new ArrayList<>();
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().centerCrop().fitCenter();


    /**
     * Opens the shared PDF file list with type "pdf2photo"; clickPdf2Excel and clickPdf2Word below
     * use the same activity with a different type value.
     */
    @OnClick(R.id.ll_fragment_home_enter_pdf2_png)
    public void clickPdf2Photo() {
        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
        intent.putExtra("type", "pdf2photo");
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_home_enter_excel2_pdf)
    public void clickExcel2Pdf() {
        Intent intent = new Intent(getActivity(), Excel2PdfFileListActivity.class);
        intent.putExtra("type", "excel2pdf");
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_home_enter_pdf2_excel)
    public void clickPdf2Excel() {
        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
        intent.putExtra("type", "pdf2excel");
        startActivity(intent);
    }

    /**
     * Word2PdfFileListActivity takes no extras, unlike the type-tagged launches around it.
     */
    @OnClick(R.id.ll_fragment_home_enter_word2_pdf)
    public void clickWord2Pdf() {
        Intent intent = new Intent(getActivity(), Word2PdfFileListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_fragment_home_enter_pdf2_word)
    public void clickPdf2Word() {
        Intent intent = new Intent(getActivity(), Pdf2WordFileListActivity.class);
        intent.putExtra("type", "pdf2word");
        startActivity(intent);
    }

    /**
     * GeneralActivity is started with type "char", the same extra NewHomeFragment's scan entry
     * sends.
     */
    @OnClick(R.id.ll_fragment_home_enter_char2_pdf)
    public void clickChar2Pdf() {
        Intent intent = new Intent(getActivity(), GeneralActivity.class);
        intent.putExtra("type", "char");
        startActivity(intent);
    }

    /**
     * Opens WordListActivity with no extras, the same screen NewHomeFragment's market entry
     * launches.
     */
    @OnClick(R.id.ll_fragment_home_enter_pdf_sign)
    public void clickPdfSign() {
        Intent intent = new Intent(getActivity(), WordListActivity.class);
        startActivity(intent);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_word;
    }




    /**
     * This fragment uses UserPresenter and UserModel, so its presenter calls go through the user
     * contract rather than the office one.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
          /*
        添加顶部banner
         */
        List<Integer> list = new ArrayList<>();
        // Three slides; their order must match dataBannerList below, since a click position
        // indexes that list.
        list.add(R.drawable.icon_banner_word_one_copy);//轮播图一
        list.add(R.drawable.icon_banner_word_two_copy);//轮播图二
        list.add(R.drawable.icon_banner_word_three_copy);//轮播图三

        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Glide is given the application context, so image loads are tied to the
                // application rather than to this banner's activity.
                Glide.with(context.getApplicationContext())
                        .load(path)
                        .into(imageView);
            }
        });
        //设置自动轮播，默认为true
        mBanner.setDelayTime(3000);
        // With the 3000 ms delay set above, autoplay advances one slide every three seconds, and
        // the page indicator sits centred.
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        // start is called last, so the loader, delay, indicator and images set above are all in
        // place when the banner begins.
        mBanner.setImages(list).start();

        // Each entry splits on tab into three fields: a drawable name, a title and a page address.
        // The first field is a plain string, not a resource id.
        dataBannerList.add("R.drawable.icon_banner_ppt_one\tWord高效办公 怎么少得了这几技巧\thttp://203.0.113.10/statichtml/wordhtml/Word高效办公 怎么少得了这几技巧！_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_two\t办公必备技巧 Word打印技巧大全\thttp://203.0.113.10/statichtml/wordhtml/办公必备技巧 Word打印技巧大全_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_three\t用Word排版出高大上商务汇报封面模板\thttp://203.0.113.10/statichtml/wordhtml/简单几步，教你用Word排版出高大上商务汇报封面模板_Word联盟.html");
        //设置点击事件
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position indexes dataBannerList directly: with three slides and three entries,
                // positions 0 to 2 are all valid, while a fourth slide without a fourth entry
                // would throw IndexOutOfBoundsException.
                String[] positionData = dataBannerList.get(position).split("\t");
            }
        });
    }

    /**
     * Skips the request while access_token is empty; otherwise it sends the token under the key
     * "app_sso_token" to UserPresenter.getUserInformationInfo.
     */
    private  void refresh() {
        if (MyApplication.access_token.equals("")) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(params);
    }

    /**
     * Show and hide toggling does not trigger onStart, so this hook together with onStart requests
     * the data on every return to this tab.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    /**
     * refresh runs before super.onStart, so the request goes out on every start, including the
     * first one after creation.
     */
    @Override
    public void onStart() {
        refresh();
        super.onStart();
    }

    /**
     * The UserContract.View callbacks from here on have empty bodies, so results, loading state
     * and errors from UserPresenter cause no change on screen. This includes the user information
     * that refresh requests.
     */
    @Override
    public void returnLoginInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }

    @Override

    public void showLoading(String title) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void stopLoading() {

    }

}
