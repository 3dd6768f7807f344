/*
 * Screen for resetting a password with a phone number, a verification code and a new password.
 * Requesting a code sends the phone number to the presenter. A "200" reply in
 * returnRegisterVerifyInfo starts a 60-second countdown that blocks re-requesting. Confirming
 * sends the MD5-hashed password through the presenter. A "200" reply in returnChangePasswordInfo
 * clears the stored token in memory and in preferences, then closes the screen. The other contract
 * callbacks are empty here.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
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

public class ForgetPasswordActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {

    @BindView(R.id.btn_activity_forget_get_verify_code)
    TextView btnGetVerifyCode;
    @BindView(R.id.et_activity_forget_phone)
    EditText etPhone;
    @BindView(R.id.et_activity_forget_verify_code)
    EditText etVerifyCode;
    /*重置密码*/
    @BindView(R.id.et_activity_forget_password)
    EditText etPassword;

    private String strMap;

    @OnClick(R.id.iv_activity_forget_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.tv_activity_forget_private_web)
    public void clickPrivateWeb(){
        startActivity(new Intent(this, PrivateFileWebActivity.class));
    }

    @OnClick(R.id.tv_activity_forget_user_web)
    public void clickUserWeb(){
        startActivity(new Intent(this,UserFileWebActivity.class));
    }

    @OnClick(R.id.btn_activity_forget_confirm)
    public void clickConfirm(){
        // All three fields must be non-empty before anything is sent; otherwise a short toast is
        // shown and no request is made.
        if (etPhone.getText().toString().equals("") ||
                etPassword.getText().toString().equals("") ||
                etVerifyCode.getText().toString().equals("")){
            ToastUitl.showShort("必须输入选项不可以为空");
            return;
        }
        strMap = "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone",etPhone.getText().toString().trim());
        //密码加密
        map.put("password", MD5Utils.getMd5(etPassword.getText().toString().trim()));
        map.put("rePassword",MD5Utils.getMd5(etPassword.getText().toString().trim()));
        map.put("isEncrypt","0");
        map.put("code",etVerifyCode.getText().toString());

        // The result comes back asynchronously through returnChangePasswordInfo.
        mPresenter.getChangePasswordInfo(map);
    }

    @OnClick(R.id.btn_activity_forget_get_verify_code)
    public void clickGetVerifyCode(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone",etPhone.getText().toString().trim());
        // The countdown does not start here. It waits for a successful reply in
        // returnRegisterVerifyInfo.
        mPresenter.getRegisterVerifyInfo(map);
    }

    // 60 秒倒计时，结束前不可再次获取验证码
    private CountDownTimer timer = new CountDownTimer(60*1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabled and greyed on every tick, so the code cannot be requested again until
            // onFinish makes it clickable.
            btnGetVerifyCode.setClickable(false);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.tv_desc_color_a1a1a1));
            btnGetVerifyCode.setText("重新获取" + millisUntilFinished / 1000+"秒");
        }

        @Override
        public void onFinish() {
            btnGetVerifyCode.setClickable(true);
            btnGetVerifyCode.setTextColor(getResources().getColor(R.color.indicator_blue));
            btnGetVerifyCode.setText("重新获取");
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; mPresenter must be wired before any
        // click sends a request.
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

    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean bean) {
        // The reply code is compared as the string "200"; anything else shows the failure toast
        // and leaves the button usable.
        if (bean.getCode().equals("200")){
            timer.start();
            ToastUitl.showShort("验证码已发送");
        }else {
            ToastUitl.showShort("获取失败");
        }
    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean bean) {
        if (bean.getCode().equals("200")){
            ToastUitl.showShort("修改密码成功 请重新登陆");
            // Clears the session in memory and in preferences, which forces a fresh login with the
            // new password.
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context,"token","");
            finish();
        }else {
            ToastUitl.showShort("修改失败");
        }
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

    @Override
    protected void onDestroy() {
        // Cancelled before destruction so no later tick touches views of a finished activity.
        timer.cancel();
        super.onDestroy();
    }
}
