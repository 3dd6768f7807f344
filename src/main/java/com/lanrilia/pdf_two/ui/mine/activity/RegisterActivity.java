/*
 * Registration screen: collects a phone number, a password and a repeated password, then sends a
 * registration request through the shared user presenter. It sends only once the agreement
 * checkbox is ticked and both passwords match. clickRegister builds the request map with the
 * channel read from manifest metadata and MD5 hashes of the passwords. The answer arrives in
 * returnRegisterInfo, which closes the screen on code "200" and otherwise shows the server
 * message. The activity implements the whole UserContract.View, so most callbacks are empty; two
 * links open the user agreement and privacy pages.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.bean.BaseDataListBean;
import com.lanrilia.pdf_two.bean.BaseDataStringBean;
import com.lanrilia.pdf_two.bean.BaseWordListBean;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;
import com.lanrilia.pdf_two.ui.mine.model.UserModel;
import com.lanrilia.pdf_two.ui.mine.presenter.UserPresenter;
import com.lanrilia.pdf_two.utils.DeviceIdUtil;
import com.lanrilia.pdf_two.utils.MD5Utils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.HashMap;

//注册界面
public class RegisterActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    @BindView(R.id.et_activity_register_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_register_password)
    TextView tvPassword;
    @BindView(R.id.et_activity_register_repassword)
    TextView tvRePassword;
    @BindView(R.id.tv_activity_register_user_web)
    TextView tvUserWeb;
    @BindView(R.id.tv_activity_register_private_web)
    TextView tvPrivateWeb;
    /**
     * Holds the last non-null data delivered to returnRegisterVerifyInfo; starts empty.
     */
    private String verifyCode = "";
    private String strMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view for its callbacks and the model for its requests;
        // clickRegister depends on this wiring.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //初始化状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick(R.id.iv_activity_register_back)
    public void back() {
        this.finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Presenter errors appear only as a short toast; showLoading and stopLoading do nothing,
        // so no progress indicator shows while a request runs.
        ToastUitl.showShort(msg);
    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseStringBean) {
        // Only code "200" counts as success and closes the screen; any other code leaves the form
        // open and shows the server's message.
        if (baseStringBean.getCode().equals("200")) {
            ToastUitl.showShort(baseStringBean.getMsg());
            this.finish();
        } else {
            ToastUitl.showShort(baseStringBean.getMsg());
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseStringBean) {
        // A null data field leaves the earlier code in place.
        if (baseStringBean.getData() != null) {
            verifyCode = baseStringBean.getData();
        }
    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseStringBean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseStringBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseStringBean) {

    }

    @OnClick(R.id.btn_activity_register_confirm)
    public void clickRegister() {
        // Checked first, so no password check runs and no request is sent until the agreement box
        // is ticked.
        if (!cbLogin.isChecked()) {
            //如果没有选中，进行提示
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        // Passwords are compared after trimming, so "abc " and "abc" count as equal, and the
        // trimmed text is what gets hashed.
        if (tvPassword.getText().toString().trim().equals(tvRePassword.getText().toString().trim())) {
            //获得渠道号，读取失败时使用默认渠道
            try {
                // GET_META_DATA is needed for metaData to be filled in; a lookup failure throws
                // into the catch, which registers with the default channel.
                ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                if (appInfo == null) {
                    return;
                }
                // Returns "huawei" when the key is absent; if metaData itself is null, this call
                // throws and the catch branch sends the same request with that default.
                String channel = appInfo.metaData.getString("UMENG_CHANNEL", "huawei");
                if (channel != null) {
                    strMap = "";

                    HashMap<String, Object> map = new HashMap<>();
                    map.put("appCode", "pdf_edit_two");
                    map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                    map.put("phonenumber", tvPhone.getText().toString().trim());
                    map.put("channelAbbreviation", channel);
                    // Only MD5 hashes of the trimmed passwords go into the request, with isEncrypt
                    // sent as "0".
                    map.put("password", MD5Utils.getMd5(tvPassword.getText().toString().trim()));
                    map.put("rePassword", MD5Utils.getMd5(tvRePassword.getText().toString().trim()));
                    map.put("isEncrypt", "0");
                    mPresenter.getRegisterInfo(map);
                }
            } catch (Exception e) {
                // Fallback path with the default channel. Here rePassword is hashed from
                // tvPassword, which gives the same value because the equality check above already
                // passed.
                strMap = "";
                HashMap<String, Object> map = new HashMap<>();
                map.put("appCode", "pdf_edit_two");
                map.put("deviceUniqueCode", DeviceIdUtil.getDeviceId(this));
                map.put("phonenumber", tvPhone.getText().toString().trim());
                map.put("channelAbbreviation", "huawei");
                map.put("password", MD5Utils.getMd5(tvPassword.getText().toString().trim()));
                map.put("rePassword", MD5Utils.getMd5(tvPassword.getText().toString().trim()));
                map.put("isEncrypt", "0");
                mPresenter.getRegisterInfo(map);
            }
        } else {
            // Mismatched passwords end here with a toast, and no request is made.
            ToastUitl.showShort("两次的密码不同");
        }


    }

    @OnClick(R.id.tv_activity_register_user_web)
    public void clickUserWeb() {
        //打开用户协议页面
        Intent intent = new Intent(RegisterActivity.this, UserFileWebActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_activity_register_private_web)
    public void clickPrivateWeb() {
        //打开隐私政策页面
        Intent intent = new Intent(RegisterActivity.this, PrivateFileWebActivity.class);
        startActivity(intent);
    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseStringBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseStringBean) {

    }
}
