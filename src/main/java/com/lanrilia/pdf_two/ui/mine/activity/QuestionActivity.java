/*
 * Collects a problem description and a contact email and sends both, with the app code and session
 * token, to the presenter for submission. clickConfirm checks the contact field before sending.
 * returnQuestionInfo shows the server message and closes the screen only on code 200. All other
 * UserContract.View callbacks are left empty because this screen issues only the question request.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.widget.EditText;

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
import com.lanrilia.pdf_two.utils.StatusBarUtil;

import java.util.HashMap;

public class QuestionActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.et_activity_mine_question_desc)
    EditText etDesc;
    @BindView(R.id.et_activity_mine_question_contacts)
    EditText etContacts;
    @Override
    public void initPresenter() {
        // Must run before any click handler reaches mPresenter.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
    }

    @OnClick(R.id.iv_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_activity_login_confirm)
    public void clickConfirm() {
        // The only check is that the trimmed contact contains "@". For example, "a@b" is sent,
        // while "user.mail" shows a toast and sends nothing; an empty description still passes.
        if (etContacts.getText().toString().trim().contains("@")) {
            HashMap<String, Object> maps = new HashMap<>();
            maps.put("appCode", "pdf_edit_two");
            maps.put("app_sso_token", MyApplication.access_token);
            // Both inputs are trimmed, so leading and trailing spaces never reach the request map.
            maps.put("problemDescription", etDesc.getText().toString().trim());
            maps.put("contactEmail", etContacts.getText().toString().trim());
            mPresenter.getQuestionInfo(maps);
        } else {
            ToastUitl.showLong("邮箱地址不规范");
        }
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
        return R.layout.activity_question;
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
        // On code 200 the message is shown and the screen closes. Any other code shows the message
        // and keeps the form open so the user can edit and send again.
        if (bean.getCode().equals("200")) {
            ToastUitl.showShort(bean.getMsg());
            finish();
        } else {
            ToastUitl.showShort(bean.getMsg());
        }

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean bean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean bean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean bean) {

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
