/*
 * Shows a first-launch consent dialog and, once consent is given, starts analytics and crash
 * reporting, asks the presenter for a pay status, may initialize ads, requests storage and
 * phone-state permissions and then opens SplashActivity. The stored boolean
 * "frist_enter_main_private_agree" picks the path. When it is true, initView opens SplashActivity
 * at once. When it is false, the dialog's confirm button stores true and calls getPayStatusInfo.
 * The presenter answers through returnPayStatusInfo or showErrorTip. Both routes end in
 * enterSplashActivity, the first only after the permission request reports back.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.jaydenxiao.common.base.BaseActivity;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.global.TTAdManagerHolder;
import com.lanrilia.pdf_two.ui.main.contract.SplashContract;
import com.lanrilia.pdf_two.ui.main.model.SplashModel;
import com.lanrilia.pdf_two.ui.main.presenter.SplashPresenter;
import com.lanrilia.pdf_two.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.pdf_two.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.pdf_two.utils.AppUtils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.widget.DialogUtil;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;

/**
 * mPresenter and mModel used below are not declared here, so they come from BaseActivity, typed by
 * the two generic arguments.
 */
public class InitActivity extends BaseActivity<SplashPresenter,SplashModel> implements SplashContract.View {


    @BindView(R.id.tv_activity_splash_app_name)
    TextView tvName;
    @BindView(R.id.tv_activity_splash_app_center_name)
    TextView tvCenterName;

    /**
     * dialogPrivate keeps the consent dialog so that the button listeners, which run later, can
     * cancel it.
     */
    private Dialog dialogPrivate,dialogNoPrivate;

    @Override
    public int getLayoutId() {
        // Fullscreen mode and a null window background are applied here, beside returning the
        // layout id, so the layout draws without the status bar or a default background behind it.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawable(null);

        return R.layout.activity_init;
    }

    @Override
    public void initPresenter() {
        // The presenter gets this view and the model here, before the confirm listener calls
        // mPresenter.getPayStatusInfo.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this,true, R.color.white);
        tvName.setText("Copyright © 2021 PDF小剪刀");
        tvCenterName.setText("PDF小剪刀");
       try {
           // The default of false means a fresh install, with nothing stored, always shows the
           // dialog.
           boolean checkPrivate = PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false);
           if (!checkPrivate) {
               dialogPrivate = DialogUtil.showFirstPrivateTip(this);
               dialogPrivate.show();
               TextView descTv = dialogPrivate.findViewById(R.id.tv_dialog_main_first_tip_desc);
               TextView cancelTv = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_cancel);
               TextView confirmTv = dialogPrivate.findViewById(R.id.tv_dialog_main_first_like_tip_confirm);
               // API 24 and above take the flagged fromHtml overload, and older versions the
               // single-argument form. Both branches render the same markup.
               if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                   descTv.setText(Html.fromHtml("用户协议与隐私政策<br><br>\n" +
                           " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                           "  用户隐私政策主要包含以下内容：<br><br>\n" +
                           "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                           "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                           " <font color=\'#D81B60\'>《用户协议》</font><br><br>"  +
                           " <font color=\'#D81B60\'>《隐私政策》</font><br><br>",Html.FROM_HTML_MODE_LEGACY));
               } else {
                   descTv.setText(Html.fromHtml("用户协议与隐私政策<br><br>\n" +
                           " 亲，感谢您对我们产品一直以来的信任，请认真阅读并充分理解相关用户条款、平台规则及隐私政策。当您点击同意相关条款，并开始使用产品或服务，即表示您已经理解并同意该条款，该条款将构成对您具有法律约束力的文件。\n" +
                           "  用户隐私政策主要包含以下内容：<br><br>\n" +
                           "    1.个人信息（包括设备MAC地址、唯一设备识别码、IP地址等）的收集使用规则及设备权限的调用情况。<br><br>\n" +
                           "    2.您确认当前页面并不会直接开启相关权限，我们会就具体权限开启另行征得您的同意。<br><br>\n" +
                           " <font color=\'#D81B60\'>《用户协议》</font><br><br>"  +
                           " <font color=\'#D81B60\'>《隐私政策》</font><br><br>"));
               }
               // Offsets are searched in the rendered text, where the br and font tags are already
               // gone, so they line up with the SpannableString built from that same text. Each
               // title is 6 characters, the two brackets plus four inside, hence the +6 below.
               int userAgreementIndexStart = descTv.getText().toString().indexOf("《用户协议》", 0);
               int userAgreePrivateIndexStart = descTv.getText().toString().indexOf("《隐私政策》", 0);
               // It is built from the plain string, so only the two clickable spans added below
               // style this text.
               SpannableString spannableString = new SpannableString(descTv.getText().toString());
               //设置下划线文字
               ClickableSpan clickableSpanUserAgreement = new ClickableSpan() {
                   @Override
                   public void onClick(View widget) {
                       startActivity(new Intent(InitActivity.this, UserFileWebActivity.class));

                   }
               };
               // INCLUSIVE_EXCLUSIVE covers characters start through start+5, which is exactly the
               // 6-character title.
               spannableString.setSpan(clickableSpanUserAgreement, userAgreementIndexStart, userAgreementIndexStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);


               ClickableSpan clickableSpanUserAgreePrivate = new ClickableSpan() {
                   @Override
                   public void onClick(View widget) {
                       startActivity(new Intent(InitActivity.this, PrivateFileWebActivity.class));

                   }
               };
               spannableString.setSpan(clickableSpanUserAgreePrivate, userAgreePrivateIndexStart, userAgreePrivateIndexStart + 6, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

               descTv.setText(spannableString);
               // Without LinkMovementMethod, taps on the TextView never reach
               // ClickableSpan.onClick.
               descTv.setMovementMethod(LinkMovementMethod.getInstance());


               // 用户隐私不同意
               cancelTv.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       if (dialogPrivate != null) {
                           dialogPrivate.cancel();
                       }


                       //退出app
                       finish();
                   }
               });
               // 用户隐私同意
               confirmTv.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       // The flag is saved before any SDK or network work, so later launches skip
                       // the dialog even if the pay-status request fails.
                       PreferenceUtils.putBoolean(MyApplication.context, "frist_enter_main_private_agree", true);
                       if (dialogPrivate != null) {
                           dialogPrivate.cancel();
                       }
                       //初始化友盟sdk
                       UMConfigure.init(InitActivity.this, UMConfigure.DEVICE_TYPE_PHONE, "");
                       UMConfigure.setLogEnabled(true);
                       //参数：上下文 ｜ bugly 后台注册的 app id ｜ 调试模式
                       CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

                       // These request parameters go to the presenter. The reply comes back
                       // through returnPayStatusInfo on success or showErrorTip on error.
                       HashMap<String,Object> map = new HashMap<>();
                       map.put("appCode", "pdf_edit_two");
                       map.put("channelAbbreviation", "huawei");
                       map.put("appVersionCode", AppUtils.getAppVersionCode());
                       mPresenter.getPayStatusInfo(map);
                   }
               });
           } else {
               enterSplashActivity();
           }
       }catch (Exception e){
       }
    }






    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 leads on to the splash screen, and other codes are ignored here.
        if (requestCode == 1) {
            enterSplashActivity();
        }
    }

    private void requestSDcard() {

        // Granted and denied both continue to the splash screen, so the permission answer never
        // blocks startup.
        PermissionListener permissionListener = new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                enterSplashActivity();
            }

            @Override
            public void permissionDenied(String[] permission) {
                enterSplashActivity();
            }
        };

        // The request is made with the application context rather than this activity, and the
        // result arrives in the listener above.
        PermissionsUtil.requestPermission(getApplication(), permissionListener, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE}, false, null);
    }



    private void enterSplashActivity(){
        try {
            // A 0,0 transition removes the switch animation. If this throws, the catch starts the
            // activity again without overriding the transition.
            startActivity(new Intent(this,SplashActivity.class));
            overridePendingTransition(0,0);
        }catch (Exception e){
            startActivity(new Intent(this,SplashActivity.class));
        }
    }






    @Override
    public void showErrorTip(String msg) {
        enterSplashActivity();
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean info) {
        // The code is compared as a string, so ads start only when it equals "200". requestSDcard
        // runs either way.
        if (info.getCode().equals("200")) {
            TTAdManagerHolder.init(this);
        }
        requestSDcard();
    }

    /**
     * These callbacks are required by SplashContract.View, and this screen has nothing to do in
     * them.
     */
    @Override
    public void returnSplashAdvertData(BaseDataListBean infoList) {
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean info) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void returnCommonData(BaseDataListBean info) {

    }
}
