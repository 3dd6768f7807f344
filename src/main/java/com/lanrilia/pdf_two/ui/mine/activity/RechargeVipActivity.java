/*
 * Runs the VIP recharge screen. On each start, onStart picks the login token from memory or saved
 * preferences and then asks the presenter for three things: user details, purchasable plans and
 * the VIP benefit list. Each presenter reply fills its own part of the screen: the user header,
 * the three plan cards or the benefits grid. Tapping a card stores that plan's planId in carType
 * and its price in tvMoney, and the two payment rows switch payStyle between "ali" and "wx".
 * Confirm sends a request map with the token, channel and planId. The reply then starts either an
 * Alipay payV2 call on a background thread or a WeChat PayReq.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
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
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.widget.DialogUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing UserContract.View means supplying every callback of that contract, so login,
 * register and password callbacks that this screen never triggers are left with empty bodies.
 */
public class RechargeVipActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.tv_activity_recharge_date)
    TextView tvDeadline;
    @BindView(R.id.ll_activity_recharge_money_one)
    LinearLayout llMoneyOne;
    @BindView(R.id.ll_activity_recharge_money_two)
    LinearLayout llMoneyTwo;
    @BindView(R.id.ll_activity_recharge_money_three)
    LinearLayout llMoneyThree;
    @BindView(R.id.tv_activity_recharge_money_one_title)
    TextView tvMoneyOneTitle;
    @BindView(R.id.tv_activity_recharge_money_two_title)
    TextView tvMoneyTwoTitle;
    @BindView(R.id.tv_activity_recharge_money_three_title)
    TextView tvMoneyThreeTitle;
    @BindView(R.id.tv_activity_recharge_money_one_tip)
    TextView tvMoneyOneTip;
    @BindView(R.id.tv_activity_recharge_money_two_tip)
    TextView tvMoneyTwoTip;
    @BindView(R.id.tv_activity_recharge_money_three_tip)
    TextView tvMoneyThreeTip;
    @BindView(R.id.tv_activity_recharge_money_one)
    TextView tvMoneyOne;
    @BindView(R.id.tv_activity_recharge_money_two)
    TextView tvMoneyTwo;
    @BindView(R.id.tv_activity_recharge_money_three)
    TextView tvMoneyThree;
    @BindView(R.id.tv_activity_recharge_money_one_delete)
    TextView tvMoneyOneDelete;
    @BindView(R.id.tv_activity_recharge_money_two_delete)
    TextView tvMoneyTwoDelete;
    @BindView(R.id.tv_activity_recharge_money_three_delete)
    TextView tvMoneyThreeDelete;
    @BindView(R.id.tv_activity_recharge_money)
    TextView tvMoney;
    @BindView(R.id.tv_activity_recharge_name)
    TextView tvUsername;
    @BindView(R.id.iv_mine_pay_wx)
    ImageView ivWx;
    @BindView(R.id.iv_mine_pay_ali)
    ImageView ivAli;
    private VipInfoIntroductionAdapter mAdapterIntroduction;
    /**
     * userName keeps the phone number from the latest user-info reply.
     */
    private String strMap, userName;
    /**
     * Holds the planId of the selected plan and is sent as "planId" on confirm. It stays 0 until
     * returnPayMealsInfo or a card tap sets it.
     */
    private int carType;
    @BindView(R.id.rv_recharge_tips)
    RecyclerView rvTips;
    /**
     * The adapter holds this same list object, so updates must clear and refill it rather than
     * assign a new list, or the grid would keep showing the old data.
     */
    private List<OfficeDataBean> datasIntroduction = new ArrayList<>();
    /**
     * The three card handlers read indexes 0, 1 and 2 of this list, one for each card.
     */
    private List<OfficeDataBean> datasVip = new ArrayList<>();
    /**
     * Read only when confirm is pressed. It starts as "ali", so payment goes to Alipay unless the
     * WeChat row is tapped.
     */
    private String payStyle = "ali";

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.ll_activity_pay_login)
    public void clickLogin() {
        // The header text doubles as the login state: onStart and logout set it to "立即登录" when
        // there is no session. In that case the login screen opens; otherwise a logout
        // confirmation dialog is shown.
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            // With the in-memory token empty, onStart on return falls back to the token saved in
            // preferences.
            MyApplication.access_token = "";
        } else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(RechargeVipActivity.this);
            dialogOutLogin.show();

            TextView tvCancel = (TextView) dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView tvConfirm = (TextView) dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Logout clears both the in-memory token and the saved preference. If either
                    // were left set, the next onStart would restore the session from it.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvDeadline.setText("已是会员？登录尊享会员权益");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });

        }


    }

    @OnClick(R.id.btn_activity_recharge_buy_confirm)
    public void clickMoneyConfirm() {
        // tvMoney reads "-" until a plan price is written by a card tap or by returnPayMealsInfo,
        // so this check stops a purchase that has no plan chosen.
        if (tvMoney.getText().toString().equals("-")) {
            ToastUitl.showShort("需要选择一个套餐");
            return;
        }
        if (payStyle.equals("wx")) {
            try {
                // The channel abbreviation comes from the manifest meta-data key UMENG_CHANNEL. If
                // that key is absent, no request is sent, and any exception thrown here is
                // swallowed, so confirm then does nothing visible.
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info == null) {
                    return;
                }
                String appid = info.metaData.getString("UMENG_CHANNEL");

                if (appid != null) {
                    // Example: with plan 12 selected the map holds the token, devName "Paper", the
                    // channel value, appCode "pdf_edit_two" and planId 12.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token", MyApplication.access_token);
                    map.put("devName", "Paper");
                    map.put("channelAbbreviation", appid);
                    map.put("appCode", "pdf_edit_two");
                    map.put("planId", carType);
                    // The presenter's answer comes back through returnPayForWxInfo.
                    mPresenter.getPayForWxInfo(map);
                }


            } catch (Exception e) {

            }
        } else if (payStyle.equals("ali")) {
            try {
                ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (info == null) {
                    return;
                }
                String appid = info.metaData.getString("UMENG_CHANNEL");

                if (appid != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("app_sso_token", MyApplication.access_token);
                    map.put("devName", "Paper");
                    map.put("channelAbbreviation", appid);
                    map.put("appCode", "pdf_edit_two");
                    map.put("planId", carType);
                    // The presenter's answer comes back through returnPayForAliInfo, which starts
                    // the Alipay flow.
                    mPresenter.getPayForAliInfo(map);
                }

            } catch (Exception e) {

            }
        }
    }

    @OnClick(R.id.ll_activity_recharge_money_one)
    public void clickMoneyOne() {
       // Assumes datasVip already holds the plans. returnPayMealsInfo fills it only when at least
       // three plans arrive.
       carType = datasVip.get(0).getPlanId();
        tvMoney.setText(""+datasVip.get(0).getActualPrice());

        // Only the chosen card gets the highlighted background and the other two are reset to
        // white, so exactly one card looks selected.
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_pree);

        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick(R.id.ll_activity_recharge_money_two)
    public void clickMoneyTwo() {
       carType = datasVip.get(1).getPlanId();
        tvMoney.setText(""+datasVip.get(1).getActualPrice());
        llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_white);
    }

    @OnClick(R.id.ll_activity_recharge_money_three)
    public void clickMoneyThree() {
        carType = datasVip.get(2).getPlanId();
        tvMoney.setText(""+datasVip.get(2).getActualPrice());
       llMoneyOne.setBackgroundResource(R.drawable.bg_login_red_tip_white);
       llMoneyTwo.setBackgroundResource(R.drawable.bg_login_red_tip_white);
        llMoneyThree.setBackgroundResource(R.drawable.bg_login_red_tip_pree);
    }
    @OnClick(R.id.ll_mine_pay_wx)
    public void clickWxPay() {
        // Only the stored value and the icons change here; the payment request itself is built
        // later in clickMoneyConfirm.
        payStyle="wx";
        ivWx.setImageResource(R.drawable.icon_mine_pay_press);
        ivAli.setImageResource(R.drawable.icon_mine_pay_normal);
    }
    @OnClick(R.id.ll_mine_pay_ali)
    public void clickWxAli() {
        payStyle="ali";
        ivAli.setImageResource(R.drawable.icon_mine_pay_press);
        ivWx.setImageResource(R.drawable.icon_mine_pay_normal);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_vip;
    }


    @Override
    public void initPresenter() {
        // Binds the presenter to this view and its model. This must happen before refresh issues
        // any request, or no reply could reach the callbacks.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // setFlags replaces the paint's flags with strike-through alone, so the proposed prices
        // appear crossed out next to the actual prices.
        tvMoneyOneDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyTwoDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvMoneyThreeDelete.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        initAdapter();
    }

    private void initAdapter() {
        rvTips.setHasFixedSize(true);
        rvTips.setNestedScrollingEnabled(false);
        // Lays the benefits out in two columns with scrolling turned off. Together with the
        // nested-scrolling switch above, this makes the list show every item at full height inside
        // the page rather than scroll on its own.
        GridLayoutManager layoutManager = new GridLayoutManager(RechargeVipActivity.this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvTips.setLayoutManager(layoutManager);
        // The adapter is given datasIntroduction itself, which returnVipJurisdictionInfo refills
        // in place before calling notifyDataSetChanged.
        mAdapterIntroduction = new VipInfoIntroductionAdapter(R.layout.item_vip_introduction, datasIntroduction, RechargeVipActivity.this);
        rvTips.setAdapter(mAdapterIntroduction);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Tries the token in this order: the in-memory token, then the saved preference, then
        // guest mode. All three branches call refresh, so plans and benefits load even without a
        // login.
        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else {
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
            } else {
                // In guest mode the token is empty, so the user-info request carries an empty
                // token. The guest header is set after refresh.
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvDeadline.setText("已是会员？登录尊享会员权益");
            }
        }
    }

    private void refresh() {
        strMap = "";
        // Sends three independent requests whose replies may come back in any order. Each reply
        // updates only its own views.
        HashMap<String, Object> mapIntroduction = new HashMap<>();
        mapIntroduction.put("app_sso_token", MyApplication.access_token);
        mPresenter.getUserInformationInfo(mapIntroduction);

        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pdf_edit_two");
        map.put("app_sso_token", MyApplication.access_token);
        mPresenter.getPayMealsInfo(map);


        HashMap<String, Object> mapVip = new HashMap<>();
        mapVip.put("appCode", "pdf_edit_two");
        // The benefit list request carries only the app code, with no token.
        mPresenter.getVipJurisdictionInfo(mapVip);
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
    public void returnPayStatusInfo(BaseDataListBean data) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean response) {
        // The header changes only when a phone number comes back; otherwise it keeps whatever
        // onStart set.
        if (response.getData().getPhonenumber() != null) {
            tvUsername.setText(response.getData().getPhonenumber());
            userName=""+response.getData().getPhonenumber();
            tvDeadline.setText("VIP到期时间:"+response.getData().getVipExpirationTime());
        }
    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean data) {
        // With fewer than three plans nothing on the screen changes and datasVip keeps its earlier
        // contents. Extra plans beyond three are stored but not shown.
        if (data.getData().size() >= 3) {
            datasVip.clear();
            datasVip.addAll(data.getData());
            tvMoneyOne.setText(data.getData().get(0).getActualPrice());
            // The proposed price gets a "¥ " prefix; for example 30 becomes "¥ 30".
            tvMoneyOneDelete.setText("¥ " + data.getData().get(0).getProposedPrice());
            tvMoneyOneTip.setText(data.getData().get(0).getPlanDescription());
            tvMoneyOneTitle.setText(data.getData().get(0).getPlanName());

            tvMoneyTwo.setText(data.getData().get(1).getActualPrice());
            tvMoneyTwoDelete.setText("¥ " + data.getData().get(1).getProposedPrice());
            tvMoneyTwoTip.setText(data.getData().get(1).getPlanDescription());
            tvMoneyTwoTitle.setText(data.getData().get(1).getPlanName());

            tvMoneyThree.setText(data.getData().get(2).getActualPrice());
            tvMoneyThreeDelete.setText("¥ " + data.getData().get(2).getProposedPrice());
            tvMoneyThreeTip.setText(data.getData().get(2).getPlanDescription());
            tvMoneyThreeTitle.setText(data.getData().get(2).getPlanName());

            // Preselects the first plan's id and price, so confirm works without a card tap.
            carType=datasVip.get(0).getPlanId();
            tvMoney.setText(""+datasVip.get(0).getActualPrice());
        }
    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean data) {
        // A null list leaves the current benefits and the grid unchanged.
        if (data.getData() != null) {
            datasIntroduction.clear();
            datasIntroduction.addAll(data.getData());
            mAdapterIntroduction.notifyDataSetChanged();
        }
    }

    @Override
    public void returnLoginInfo(BaseDataListBean data) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean data) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean data) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean data) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean data) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean data) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean data) {
        // The payment flow starts only when the reply is non-null and its code is "200"; any other
        // reply is ignored here.
        if (data != null && data.getCode().equals("200")) {
            // An empty or missing pay body cannot be given to the Alipay SDK, so the user sees an
            // error toast instead.
            if (data.getData().getPayBody()==null||data.getData().getPayBody().equals("")){
                ToastUitl.showLong("获取服务器信息错误");
                return;

            }
            // payV2 waits for the payment to finish, so it runs on a new thread. The result is
            // passed back through runOnUiThread because the toasts and finish() must run on the
            // main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeVipActivity.this);
                    final Map<String, String> result = alipay.payV2(data.getData().getPayBody(), true);
                    final RechargeVipActivity activity = RechargeVipActivity.this;

                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only resultStatus "9000" counts as success. Any other status is
                                // logged and added to the end of the failure toast.
                                final String result_code = "" + result.get("resultStatus").trim();
                                if (result_code.equals("9000")) {
                                    ToastUitl.showLong("支付成功");
                                    // Marks the user as VIP in the app-wide state before closing
                                    // this screen.
                                    MyApplication.isVip=1;
                                    finish();
                                } else {
                                    Log.e("pay_ali_result", "" + result.get("resultStatus").trim());
                                    ToastUitl.showLong("支付失败" + result.get("resultStatus").trim());
                                }
                            }
                        });
                    }

                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        }
    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean data) {
        // Creates and registers the WeChat API with the appid taken from the server reply; both
        // steps come before any request is sent.
        final IWXAPI api = WXAPIFactory.createWXAPI(RechargeVipActivity.this, data.getData().getAppid());
        api.registerApp(data.getData().getAppid());//注册APP
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq req = new PayReq();
                req.appId = "YOUR_WX_APP_ID";
                req.partnerId = "YOUR_WX_PARTNER_ID";

                // The prepay id, nonce, timestamp and signature all come from the server reply,
                // while the package value is the fixed "Sign=WXPay". sendReq hands the finished
                // request to WeChat.
                req.prepayId = data.getData().getPrepayid();
                req.nonceStr = data.getData().getNoncestr();
                req.timeStamp = data.getData().getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = data.getData().getSign();
                api.sendReq(req);


            }
        };

        // The request is built and sent on its own short-lived thread. No result from WeChat is
        // handled in this method.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
