/*
 * Shows a fragment with an auto-rotating image banner and five entry tiles, each of which starts a
 * PDF-related activity. It takes part in the office MVP contract by binding itself and its model
 * to OfficePresenter. Its view callbacks and list callback have no bodies. A parallel list of
 * tab-separated banner records is indexed by the clicked banner position.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.DecryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.EncryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.MarketPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.TypeFileActivity;
import com.lanrilia.pdf_two.ui.main.contract.OfficeContract;
import com.lanrilia.pdf_two.ui.main.model.OfficeModel;
import com.lanrilia.pdf_two.ui.main.presenter.OfficePresenter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class AddTypeFragment extends BaseFragment<OfficePresenter, OfficeModel> implements OfficeContract.View {

    public static final String TAG = AddTypeFragment.class.getSimpleName();
    @BindView(R.id.banner)
    Banner mBanner;
    private List<String> dataBannerList = new ArrayList<>();
    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().centerCrop().fitCenter();

    /**
     * Each click handler starts its activity with a plain Intent that carries no extras, so the
     * target screen starts with no preselected file.
     */
    @OnClick(R.id.ll_fragment_add_type_enter_char)
    public void clickChar() {
        startActivity(new Intent(getActivity(), CharPdfActivity.class));
    }

    @OnClick(R.id.ll_fragment_add_type_enter_logo)
    public void clickLogo() {
        startActivity(new Intent(getActivity(), MarketPdfActivity.class));
    }

    @OnClick(R.id.ll_fragment_add_type_enter_entrypt)
    public void clickEntrypt() {
        startActivity(new Intent(getActivity(), EncryptPdfActivity.class));
    }

    @OnClick(R.id.ll_fragment_add_type_enter_detrypt)
    public void clickDetrypt() {
        startActivity(new Intent(getActivity(), DecryptPdfActivity.class));
    }

    @OnClick(R.id.ll_fragment_add_type_enter_file)
    public void clickFile() {
        startActivity(new Intent(getActivity(), TypeFileActivity.class));
    }

    /**
     * Registers this fragment as the View and mModel as the Model on the presenter. Presenter
     * results for the office list are then delivered to returnOfficeList.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_add_type;
    }

    @Override
    public void returnOfficeList(BaseWordListBean officeList) {

    }

    /**
     * The banner shows the three drawables in the order they are added. Glide loads each one using
     * the application context rather than the fragment's, so an image request does not depend on
     * the fragment's lifecycle.
     */
    @Override
    protected void initView() {
        // 设置banner样式
        ArrayList<Integer> images = new ArrayList<>();
        images.add(R.drawable.icon_banner_word_one);
        images.add(R.drawable.icon_banner_word_two);
        images.add(R.drawable.icon_banner_word_three);
        mBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);
            }
        });
        //设置轮播 间隔时间
        mBanner.setDelayTime(3000);
        //设置是否为自动轮播
        mBanner.isAutoPlay(true);
        //设置指示器的位置，小点点，居中
        mBanner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        mBanner.setImages(images).start();

        // 每项: 图片名\t标题\t网页地址
        dataBannerList.add("R.drawable.icon_banner_ppt_one	Word高效办公 怎么少得了这几技巧	" +
                "http://203.0.113.10/statichtml/wordhtml/Word高效办公 怎么少得了这几技巧！_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_two	办公必备技巧 Word打印技巧大全	" +
                "http://203.0.113.10/statichtml/wordhtml/办公必备技巧 Word打印技巧大全_Word联盟.html");
        dataBannerList.add("R.drawable.icon_banner_ppt_three	用Word排版出高大上商务汇报封面模板	" +
                "http://203.0.113.10/statichtml/wordhtml/简单几步，教你用Word排版出高大上商务汇报封面模板_Word联盟.html");

        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Splitting on a tab gives three parts for each record here. For example, position
                // 1 yields the ppt_two drawable name, the printing-tips title and its page
                // address.
                String[] positionData = dataBannerList.get(position).split("\t");
            }
        });

    }

    /**
     * Runs when the fragment is shown or hidden through a fragment transaction. Only the change to
     * visible, where hidden is false, calls refresh.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    private void refresh() {
    }

    /**
     * These BaseView callbacks have no bodies, so errors and loading states reported by the
     * presenter change nothing on this screen.
     */
    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }
}
