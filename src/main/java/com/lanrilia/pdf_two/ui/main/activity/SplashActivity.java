/*
 * Shows the app name and a three-second skippable countdown. Meanwhile it asks the presenter for
 * the pay switch and, when a token exists, for the user's membership state, writing the results
 * into static fields of MyApplication. The screen is left at most once through enterMainActivity,
 * whichever comes first: the countdown reaching zero, a tap on the skip text, or an error reported
 * to showErrorTip. The countdown is a Runnable that reposts itself on the main-thread Handler;
 * enterMainActivity and onDestroy both remove it so it cannot fire later.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.contract.SplashContract;
import com.lanrilia.pdf_two.ui.main.model.SplashModel;
import com.lanrilia.pdf_two.ui.main.presenter.SplashPresenter;
import com.lanrilia.pdf_two.utils.AppUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.HashMap;

/**
 * 启动页：读取支付开关与会员状态，倒计时后进入首页
 */
public class SplashActivity extends BaseActivity<SplashPresenter, SplashModel> implements SplashContract.View {

    @BindView(R.id.rl_activity_splash_advert)
    RelativeLayout rlAdvert; //广告位
    @BindView(R.id.iv_activity_splash_advert)
    ImageView ivAdvert;
    @BindView(R.id.tv_activity_splash_next)
    TextView tvNext; //跳过/倒计时
    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    private static final int COUNT_DOWN = 3; //秒
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Seconds still shown on the skip label; starts at COUNT_DOWN and drops by one per tick.
     */
    private int second = COUNT_DOWN;
    /**
     * Lets MainActivity start only once, even when several of the exit triggers fire.
     */
    private boolean isEnterMain;

    /**
     * Trace from 3: the tick at 1 s shows 2, the tick at 2 s shows 1, and the tick at 3 s brings
     * second to 0 and enters the main screen without reposting.
     */
    private final Runnable countDown = new Runnable() {
        @Override
        public void run() {
            second--;
            if (second <= 0) {
                enterMainActivity();
            } else {
                tvNext.setText("跳过 " + second);
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    public int getLayoutId() {
        // Side effect inside getLayoutId: the window is made fullscreen whenever the layout id is
        // requested.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        String appName = getApplicationInfo().loadLabel(getPackageManager()).toString();
        tvCenterName.setText(appName);
        tvName.setText("Copyright © 2021 " + appName);

        tvNext.setText("跳过 " + second);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMainActivity();
            }
        });
        // The first tick comes one second after the label already shows the full count.
        handler.postDelayed(countDown, 1000);

        //支付开关
        HashMap<String, Object> map = new HashMap<>();
        map.put("appCode", "pdf_edit_two");
        // getChannel returns "" when the metadata or key is missing, so this map never holds a
        // null value.
        map.put("channelAbbreviation", getChannel());
        map.put("appVersionCode", AppUtils.getAppVersionCode());
        mPresenter.getPayStatusInfo(map);

        //会员状态
        if (!MyApplication.access_token.equals("")) {
            HashMap<String, Object> mapUser = new HashMap<>();
            mapUser.put("app_sso_token", MyApplication.access_token);
            mPresenter.getUserInformationInfo(mapUser);
        }
    }

    private String getChannel() {
        try {
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data, hence the check before
            // getString.
            String channel = appInfo.metaData == null ? null : appInfo.metaData.getString("UMENG_CHANNEL");
            return channel == null ? "" : channel;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 只进入一次
     */
    private void enterMainActivity() {
        if (isEnterMain) {
            return;
        }
        // The flag is set before anything else, so any later call returns at once.
        isEnterMain = true;
        // Removes any pending tick so the countdown cannot call back while the activity is
        // finishing.
        handler.removeCallbacks(countDown);
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean info) {
        if ("200".equals(info.getCode()) && info.getData() != null) {
            // Only a paySwitch of exactly "0" gives 0; any other value, null included, gives 1. A
            // reply that is not 200, or has no data, leaves openVip unchanged.
            MyApplication.openVip = "0".equals(info.getData().getPaySwitch()) ? 0 : 1;
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean info) {
        // Unlike the pay switch, any failed or data-less reply resets isVip to 0; a memberFlag of
        // 1 gives 1, and every other value gives 0.
        if ("200".equals(info.getCode()) && info.getData() != null) {
            MyApplication.isVip = info.getData().getMemberFlag() == 1 ? 1 : 0;
        } else {
            MyApplication.isVip = 0;
        }
    }

    @Override
    public void returnSplashAdvertData(BaseDataListBean info) {
    }

    @Override
    public void returnCommonData(BaseDataListBean info) {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        //网络出错直接进入首页
        enterMainActivity();
    }

    @Override
    protected void onDestroy() {
        // Removes the countdown so a pending tick cannot touch tvNext or start MainActivity after
        // destruction.
        handler.removeCallbacks(countDown);
        super.onDestroy();
    }
}
