/*
 * Shows the membership page: on start it asks the presenter for the user profile and for the list
 * of membership benefits, then fills views when the presenter calls back. initView builds the grid
 * adapter before sending either request, so the benefit callback always refreshes an existing
 * adapter. The profile callback also writes the shared MyApplication.isVip flag and can empty
 * MyApplication.access_token, state that lives beyond this screen. The loading hooks and most
 * UserContract.View callbacks are left empty because this screen sends only these two requests.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.bean.OfficeDataBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.mine.adapter.VipInfoIntroductionAdapter;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;
import com.lanrilia.pdf_two.ui.mine.model.UserModel;
import com.lanrilia.pdf_two.ui.mine.presenter.UserPresenter;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyVipInfoActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.tv_my_vip_username)
    TextView tvName;
    @BindView(R.id.tv_my_vip_date)
    TextView tvDate;
    @BindView(R.id.rv_my_vip_recharge_tips)
    RecyclerView rvTips;
    /**
     * The adapter is created over datasIntroduction, so that list is changed in place rather than
     * replaced.
     */
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * The backing list for the benefit grid starts empty and is refilled only by
     * returnVipJurisdictionInfo.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
    /**
     * Mirrors MyApplication.isVip for this screen: 1 when the profile reports member flag 1,
     * otherwise 0.
     */
    private int isVip;

    @Override
    public void initPresenter() {
        // Connects the presenter to this view and the model; it must run before initView issues
        // requests through mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // The adapter is set up first so a fast benefit response finds mAdapterIntroduction
        // non-null.
        initAdapter();
        HashMap<String, Object> maps = new HashMap<>();
        // The profile request is authorised by the session token held in MyApplication.
        maps.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(maps);
        HashMap<String, Object> maps1 = new HashMap<>();
        // The benefits request carries only the fixed app code and no session token.
        maps1.put("appCode", "pdf_edit_two");
        mPresenter.getVipJurisdictionInfo(maps1);
    }

    /**
     * Both the row and the button open the recharge screen.
     */
    @OnClick({R.id.ll_my_vip_recharge_one, R.id.btn_my_vip_recharge_one})
    public void clickRecharge() {
        startActivity(new Intent(this, RechargeVipActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    private void initAdapter() {
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // This is a two-column grid with vertical scrolling turned off, so the grid never scrolls
        // by itself and the surrounding layout has to show all its rows.
        rvTips.setLayoutManager(new GridLayoutManager(this,2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, this);
        rvTips.setAdapter(mAdapterIntroduction);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip_info;
    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {
        // A null data list leaves the current items in place. A non-null list, even an empty one,
        // replaces all items and redraws the grid.
        if (bean.getData() != null) {
            datasIntroduction.clear();
            datasIntroduction.addAll(bean.getData());
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {
        // Code "500" empties the shared token, and code "200" fills the page; any other code
        // changes nothing.
        if (bean.getCode().equals("500")) {
            MyApplication.access_token = "";
        } else if (bean.getCode().equals("200")) {
            // Each value is shown only when present, so a missing phone number or expiry date
            // leaves the layout's default text.
            if (bean.getData().getPhonenumber() != null) {
                tvName.setText("" + bean.getData().getPhonenumber());
            }
            if (bean.getData().getVipExpirationTime() != null) {
                tvDate.setText("会员有效期至：" + bean.getData().getVipExpirationTime());
            }
            // Only a member flag of exactly 1 counts as a member. A flag of 0, or any other value
            // such as 2, clears the flag both here and in MyApplication.
            if (bean.getData().getMemberFlag() == 1){
                MyApplication.isVip = 1;
                isVip = 1;
            } else {
                MyApplication.isVip = 0;
                isVip = 0;
            }
        }
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }
}
