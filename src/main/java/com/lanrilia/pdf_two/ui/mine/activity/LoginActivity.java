/*
 * Login screen that sends the phone number and MD5-hashed password to the presenter, but only
 * after the agreement checkbox is ticked. returnLoginInfo handles the reply: on code "200" it
 * saves the username and session token to preferences, puts the token in
 * MyApplication.access_token, and closes the screen. Otherwise it shows the server's message.
 * Separate links open the privacy and user-agreement pages and the registration screen, and every
 * other contract callback is left empty.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.content.Intent;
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
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.mine.contract.UserContract;
import com.lanrilia.pdf_two.ui.mine.model.UserModel;
import com.lanrilia.pdf_two.ui.mine.presenter.UserPresenter;
import com.lanrilia.pdf_two.utils.MD5Utils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.cb_activity_login)
    CheckBox cbLogin;
    @BindView(R.id.tv_activity_login_private_web)
    TextView tvPrivateWeb;
    @BindView(R.id.tv_activity_login_user_web)
    TextView tvUserWeb;

    /**
     * Declared as TextView although the ids name EditText inputs; only getText is used, which both
     * types provide.
     */
    @BindView(R.id.et_activity_login_phone)
    TextView tvPhone;
    @BindView(R.id.et_activity_login_password)
    TextView tvPassword;

    private String strMap;

    @OnClick(R.id.iv_activity_login_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickLogin(){
        // Nothing is sent until the agreement box is checked; a toast explains why.
        if (!cbLogin.isChecked()){
            ToastUitl.showShort("请勾选同意相关隐私政策和用户协议");
            return;
        }
        strMap = "";
        HashMap<String, Object> map = new HashMap<>();
        // Fixed application identifier sent with each login request.
        map.put("appCode","pdf_edit_two");

        // The login request uses the key "phonenumber", unlike the "phone" key used on the
        // password-reset screen.
        map.put("phonenumber",tvPhone.getText().toString().trim());
        //密码加密
        map.put("password", MD5Utils.getMd5(tvPassword.getText().toString().trim()));
        map.put("isEncrypt","0");
        // Empty fields are not checked here; the result arrives in returnLoginInfo.
        mPresenter.getLoginInfo(map);
    }

    @OnClick(R.id.tv_activity_login_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_login_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(this,UserFileWebActivity.class));
    }

    /**
     * Opens registration on top of this screen, so closing registration returns here.
     */
    @OnClick(R.id.btn_activity_login_reg_confirm)
    public void clickEnterReg(){
        startActivity(new Intent(this,RegisterActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // Must run before any click handler uses mPresenter, so login requests and replies reach
        // this view.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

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
    public void returnLoginInfo(BaseDataListBean bean) {
        // The reply code is matched as the string "200"; getData() is assumed non-null on success.
        if (bean.getCode().equals("200")){
            // Each value is saved only when present, so a reply missing a username keeps whatever
            // name was stored earlier.
            if (bean.getData().getUserName() != null){
                PreferenceUtils.putString(MyApplication.context,"username",bean.getData().getUserName());
            }
            if (bean.getData().getApp_sso_token() != null){
                // The token is written both to preferences and to the in-memory field, the same
                // two places the password-reset screen clears.
                PreferenceUtils.putString(MyApplication.context,"token",bean.getData().getApp_sso_token());
                MyApplication.access_token = bean.getData().getApp_sso_token();
            }
            finish();
        }else {
            // On failure the server's own message is shown and the screen stays open for another
            // attempt.
            ToastUitl.showShort(bean.getMsg());
        }
    }

    /**
     * The remaining contract callbacks belong to other screens and have nothing to do here.
     */
    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }
}
