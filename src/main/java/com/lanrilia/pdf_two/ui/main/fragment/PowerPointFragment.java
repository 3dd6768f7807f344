/*
 * Shows the PowerPoint tab with fragment_model as its layout, paired with OfficePresenter and
 * OfficeModel in the same way as NewHomeFragment. Apart from wiring the presenter, the lifecycle
 * hooks do no work. Becoming visible calls refresh, which is empty, and activity results go
 * straight to the superclass.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.content.Intent;

import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseFragment;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.main.contract.OfficeContract;
import com.lanrilia.pdf_two.ui.main.model.OfficeModel;
import com.lanrilia.pdf_two.ui.main.presenter.OfficePresenter;

/**
 * PPT文档
 */

public class PowerPointFragment extends BaseFragment<OfficePresenter,OfficeModel> implements OfficeContract.View {

    public final static String TAG = PowerPointFragment.class.getSimpleName();

    private static final int CHOOSE_REQUEST_CODE = 102;// 选择文件

    RequestOptions options = new RequestOptions().skipMemoryCache(false).dontAnimate().placeholder(R.color.alpha_color).fitCenter();

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_model;
    }


    @Override
    protected void initView() {
    }


    /**
     * Links this view and mModel to mPresenter, the same pairing NewHomeFragment makes.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    private  void refresh() {
    }

    /**
     * Forwarding to super keeps whatever handling the base classes give to results for this
     * fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void returnOfficeList(BaseWordListBean bean) {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * onHiddenChanged runs only when a show or hide toggles this fragment, not on first creation;
     * refresh is called only on becoming visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refresh();
        }
    }

    @Override

    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

}
