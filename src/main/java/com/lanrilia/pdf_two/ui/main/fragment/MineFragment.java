/*
 * Drives the account screen: it shows login and membership state and sends taps to the login,
 * logout, membership, settings and info screens. Each onStart picks a token, from
 * MyApplication.access_token or else from the saved "token" preference. refresh() then asks the
 * presenter for user information and, when the manifest has a channel entry, for the pay switch.
 * The presenter answers through returnUserInformationInfo and returnPayStatusInfo, which write the
 * shared statics MyApplication.isVip, openVip and access_token, set this fragment's isVip and
 * payStatus, and update the labels. Logging out through the confirmation dialog clears the token
 * both in memory and in preferences.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.HistoryActivity;
import com.lanrilia.pdf_two.ui.mine.activity.ContactActivity;
import com.lanrilia.pdf_two.ui.mine.activity.LoginActivity;
import com.lanrilia.pdf_two.ui.mine.activity.MyVipInfoActivity;
import com.lanrilia.pdf_two.ui.mine.activity.PrivateFileWebActivity;
import com.lanrilia.pdf_two.ui.mine.activity.QuestionActivity;
import com.lanrilia.pdf_two.ui.mine.activity.RechargeVipActivity;
import com.lanrilia.pdf_two.ui.mine.activity.SystemSettingActivity;
import com.lanrilia.pdf_two.ui.mine.activity.UserFileWebActivity;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;
import com.lanrilia.pdf_two.ui.mine.model.UserModel;
import com.lanrilia.pdf_two.ui.mine.presenter.UserPresenter;
import com.lanrilia.pdf_two.utils.AppUtils;
import com.lanrilia.pdf_two.utils.DataCleanManager;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.widget.DialogUtil;
import com.lanrilia.pdf_two.widget.ImageViewPlus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MineFragment extends BaseFragment<UserPresenter, UserModel> implements UserContract.View {
    public static final String TAG = MineFragment.class.getSimpleName();
    @BindView(R.id.ll_mine_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_fragment_mine_username)
    TextView tvUsername;
    @BindView(R.id.tv_fragment_mine_desc)
    TextView tvUserDesc;
    @BindView(R.id.iv_plus_fragment_mine_head_logo)
    ImageViewPlus ivHeadLogo;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;
    @BindView(R.id.ll_mine_private_vip)
    LinearLayout llVip;
    /**
     * Membership flag copied from the last user-information response with code "200". It stays 0
     * until then, is only ever set to 0 or 1, and showVip branches on it.
     */
    private int isVip;
    /**
     * Pay switch from the last pay-status response. It starts as "0", so the membership expiry
     * line stays hidden until a response with "1" has been received.
     */
    private String payStatus = "0";
    private String strMap;
    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean newsWordListBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean newsMy) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean newsMy) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean newsMy) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean newsMy) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean newsMy) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean newsMy) {

    }

    /**
     * Both branches store the switch value. Only the exact string "0" hides the membership row and
     * sets MyApplication.openVip to 0; any other value, such as "1", shows the row and sets it to
     * 1.
     */
    @Override
    public void returnPayStatusInfo(BaseDataListBean newsMy) {
        if (newsMy.getData().getPaySwitch().equals("0")) {
            payStatus = newsMy.getData().getPaySwitch();
            MyApplication.openVip = 0;
            llVip.setVisibility(View.GONE);
        } else {
            payStatus = newsMy.getData().getPaySwitch();
            llVip.setVisibility(View.VISIBLE);
            MyApplication.openVip = 1;
        }
    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean newsMy) {
        // Codes "500" and "201" drop the in-memory token but leave the saved preference as it is.
        // "200" copies memberFlag into both MyApplication.isVip and the isVip field. Any other
        // code leaves membership state unchanged.
        if (newsMy.getCode().equals("500")||newsMy.getCode().equals("201")){
            MyApplication.access_token="";
        }else if (newsMy.getCode().equals("200")){

            if (newsMy.getData().getMemberFlag() == 1) {
                MyApplication.isVip = 1;
                isVip = 1;
            } else {
                MyApplication.isVip = 0;
                isVip = 0;
            }
        }
        // This part runs whatever the code was. Example: a phone number, an expiry time and
        // payStatus "1" show the phone number as the name and the expiry as the description. With
        // payStatus "0" only the name changes, and the description keeps its previous text.
        if (newsMy.getData().getPhonenumber() != null) {

            tvUsername.setText(newsMy.getData().getPhonenumber());
            if (newsMy.getData().getVipExpirationTime()!=null&&payStatus.equals("1")){
                tvUsername.setText(newsMy.getData().getPhonenumber());
                tvUserDesc.setText("会员到期时间：" + newsMy.getData().getVipExpirationTime());
            }
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean newsMy) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean newsMy) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean newsMy) {

    }
    /**
     * Token resolution order is the in-memory token first, then the persisted one. refresh() is
     * called in every branch; with no token it only resets the labels and clears the stored token.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!MyApplication.access_token.equals("")) {
            refresh();
        } else {
            // Falls back to the token saved in preferences and copies it into memory, so refresh()
            // and the click handlers see it.
            if (!PreferenceUtils.getString(MyApplication.context, "token", "").equals("")) {
                MyApplication.access_token = PreferenceUtils.getString(MyApplication.context, "token", "");
                refresh();
            } else {
                // The lines after refresh() repeat what refresh() already does for an empty token.
                refresh();
                MyApplication.access_token = "";
                tvUsername.setText("立即登录");
                tvUserDesc.setText("-");
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        // Runs the cache-size computation; any exception is swallowed, so view setup never fails
        // here.
        try {
            DataCleanManager.getTotalCacheSize(getActivity());
        }catch (Exception e){
        }

    }

    /**
     * Decision order: no token opens login; isVip 1 opens the membership info screen; otherwise
     * MyApplication.getOpenVip() chooses between the recharge screen and the membership info
     * screen. isVip reflects only the last "200" user-information response, so until one arrives a
     * logged-in member is handled as a non-member.
     */
    @OnClick(R.id.ll_mine_private_vip)
    public void showVip() {
            if (MyApplication.access_token.equals("")) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            } else {
                if (isVip == 1) {
                    Intent intent = new Intent(getActivity(), MyVipInfoActivity.class);
                    startActivity(intent);
                } else {
                    if (MyApplication.getOpenVip()){
                        // isVip holds only 0 or 1, and 1 was handled above, so this test always
                        // passes here.
                        if (isVip == 0) {
                                Intent intent = new Intent(getActivity(), RechargeVipActivity.class);
                                startActivity(intent);
                        }
                    }else {
                        Intent intent = new Intent(getActivity(), MyVipInfoActivity.class);
                        startActivity(intent);
                    }
                }
            }

    }

    @OnClick(R.id.ll_fragment_mine_system)
    public void showSystem() {
        Intent intent = new Intent(getActivity(), SystemSettingActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_private_history)
    public void showHistory() {
        Intent intent = new Intent(getActivity(), HistoryActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ll_mine_recommend)
    public void showQuestion() {
        Intent intent = new Intent(getActivity(), QuestionActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.ll_mine_contact_qrcode)
    public void showContact() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.ll_mine_private_web)
    public void enterPrivateWeb() {
        Intent intent = new Intent(getActivity(), PrivateFileWebActivity.class);
        startActivity(intent);
    }
    @OnClick(R.id.ll_mine_user_web)
    public void enterUserWeb() {
        Intent intent = new Intent(getActivity(), UserFileWebActivity.class);
        startActivity(intent);
    }
    /**
     * Chooses by the label text rather than the token. The login-prompt text set by refresh() and
     * by logout opens the login screen; any other text, such as a phone number, opens the logout
     * confirmation dialog.
     */
    @OnClick(R.id.iv_plus_fragment_mine_head_logo)
    public void enterLogin() {
        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            // findViewById returns null if the dialog's content lacks these ids, and the
            // setOnClickListener calls below would then throw.
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    // Logout clears the token in memory and in preferences and restores the
                    // login-prompt text, so the next tap on the avatar or the name starts login.
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }


    }

    /**
     * Same flow as enterLogin, bound to the username label instead of the avatar. Both rely on the
     * login-prompt text to decide, so changes must be made to both.
     */
    @OnClick(R.id.tv_fragment_mine_username)
    public void enterLoginFromUsername() {

        if (tvUsername.getText().toString().equals("立即登录")) {
            startActivity(LoginActivity.class);
            MyApplication.access_token = "";
        } else {
            Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(getActivity());
            dialogOutLogin.show();
            TextView cancelView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
            TextView confirmView = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                }
            });
            confirmView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogOutLogin != null) {
                        dialogOutLogin.cancel();
                    }
                    MyApplication.access_token = "";
                    tvUsername.setText("立即登录");
                    tvUserDesc.setText("-");
                    PreferenceUtils.putString(MyApplication.context, "token", "");
                    ToastUitl.showShort("退出成功");
                }
            });
        }


    }


    /**
     * With an empty token it resets the labels and clears the saved token, with no request.
     * Otherwise it requests user information with the token under "app_sso_token", then the pay
     * switch.
     */
    private void refresh() {
        if (MyApplication.access_token.equals("")) {
            tvUsername.setText("立即登录");
            tvUserDesc.setText("-");
            PreferenceUtils.putString(MyApplication.context, "token", "");
        } else {
            strMap = "";
            HashMap<String, Object> map = new HashMap<>();
            map.put("app_sso_token",MyApplication.access_token);
            mPresenter.getUserInformationInfo(map);
            strMap = "";
            // The pay-status request needs the channel name from the manifest meta-data. If that
            // entry is absent, no request is made. If the meta-data bundle itself is missing, the
            // exception is caught, so only the user-information request goes out.
            try {
                ApplicationInfo appInfo = getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                String msg = appInfo.metaData.getString("UMENG_CHANNEL");
                if (msg != null) {
                    HashMap<String, Object> mapChannel = new HashMap<>();
                    mapChannel.put("appCode", "pdf_edit_two");
                    mapChannel.put("channelAbbreviation", msg);
                    mapChannel.put("appVersionCode", AppUtils.getAppVersionCode());
                    mPresenter.getPayStatusInfo(mapChannel);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }
    /**
     * Writes the bitmap as a PNG into the public DCIM directory and returns the file's absolute
     * path. It returns "" when the bitmap is null or writing fails.
     */
    public String savePic(Bitmap bitmap, boolean sign) {
        if (bitmap == null) {
            return "";
        }
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        String dateTag = sdf.format(date);
        String datedFileName = "qrcode" + dateTag + ".png";
        String fileName = "qrcode.png";
        String pathImage = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
        File appDir = new File(pathImage);
        // mkdir creates only this one level and its result is not checked. If the directory still
        // doesn't exist, opening the stream below throws and the method returns "".
        if (!appDir.isDirectory()) {
            try {
                appDir.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String path = "";
        // With sign true the name carries a 14-digit timestamp from yyyyMMddHHmmss, so each call
        // makes a new file. With sign false the fixed "qrcode.png" overwrites the previous file.
        if (sign) {
            path = appDir + "/" + datedFileName;
        } else {
            path = appDir + "/" + fileName;

        }
        // try-with-resources closes the stream even when compress or flush throws.
        try (FileOutputStream fos = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            return "";
        }

        // Only timestamped files are passed to the media scanner so they appear in the gallery;
        // the fixed-name file is written without a scan.
        if (sign) {
            File file = new File(path);
            Uri uri = Uri.fromFile(file);
            getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        }

        return path;
    }
}
