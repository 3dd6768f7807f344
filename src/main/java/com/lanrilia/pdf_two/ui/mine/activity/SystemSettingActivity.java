/*
 * Settings screen that shows the app version and offers logging out and deleting the account.
 * Login state is the static MyApplication.access_token, and an empty string means logged out.
 * Logging out clears that token and the saved "token" preference locally. Deleting sends the token
 * through the presenter, and clears the same state only when returnLoginOffMemberInfo sees code
 * "200". Both actions first open a confirmation dialog, whose cancel and confirm texts are found
 * by the same two ids.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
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
import com.lanrilia.pdf_two.utils.AppUtils;
import com.lanrilia.pdf_two.utils.PreferenceUtils;
import com.lanrilia.pdf_two.utils.StatusBarUtil;
import com.lanrilia.pdf_two.widget.DialogUtil;

import java.util.HashMap;

//系统设置界面
public class SystemSettingActivity extends BaseActivity<UserPresenter, UserModel> implements UserContract.View {
    @BindView(R.id.btn_activity_set_out_login)
    Button btnOutLogin;
    @BindView(R.id.btn_activity_set_delete_user)
    Button btnDelete;
    @BindView(R.id.tv_fragment_mine_version)
    TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        //初始化状态栏
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);

        //获取当前的版本号
        tvVersion.setText(AppUtils.getAppVersionName());

        // Only the logout button is hidden when logged out; the delete button stays visible, and
        // outOffLogin checks the token itself.
        if (MyApplication.access_token.equals("")) {
            //如果未登录，则隐藏退出登录按钮
            btnOutLogin.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_activity_login_back)
    public void back() {
        this.finish();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Empty: an error reported through this callback shows nothing on this screen.
     */
    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnLoginInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnRegisterInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnChangePasswordInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnRegisterVerifyInfo(BaseDataStringBean baseDataStringBean) {

    }

    @Override
    public void returnPayForWxInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayMealsInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnVipJurisdictionInfo(BaseWordListBean baseWordListBean) {

    }

    @Override
    public void returnUserInformationInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayStatusInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnQuestionInfo(BaseDataListBean baseDataListBean) {

    }

    @Override
    public void returnPayForAliInfo(BaseDataListBean baseDataListBean) {

    }

    /**
     * Logging out is local only: no request is sent, and confirming just clears the stored login
     * state.
     */
    @OnClick(R.id.btn_activity_set_out_login)
    public void clickOutLogin() {
        //弹出退出登录确认对话框
        Dialog dialogOutLogin = DialogUtil.showMineChangeOutLogin(SystemSettingActivity.this);
        dialogOutLogin.show();

        TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消，退出对话框
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, then empties both the in-memory token that this screen tests
                // and the saved "token" preference, so the two stay in step.
                if (dialogOutLogin != null) {
                    dialogOutLogin.cancel();
                }

                //首先退出当前的token
                MyApplication.access_token = "";
                PreferenceUtils.putString(MyApplication.context, "token", "");
                ToastUitl.showShort("退出成功");
                finish();
            }
        });
    }

    @OnClick(R.id.btn_activity_set_delete_user)
    public void outOffLogin() {
        // Deletion needs a token to send, so an empty token ends here with a prompt to log in
        // first.
        if (MyApplication.access_token.equals("")) {
            ToastUitl.showShort("获取不到用户信息，请先登录");
            return;
        }

        Dialog dialogOutLogin = DialogUtil.showMineChangeOutLoginOffAllUser(SystemSettingActivity.this);
        dialogOutLogin.show();

        TextView tvCancel = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_cancel);
        TextView tvConfirm = dialogOutLogin.findViewById(R.id.tv_dialog_mine_change_out_login_confirm);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消，退出对话框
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

                //请求注销当前账号
                HashMap<String, Object> map = new HashMap<>();
                // The token is sent under the key app_sso_token; the result comes back through
                // returnLoginOffMemberInfo, not here.
                map.put("app_sso_token", MyApplication.access_token);
                mPresenter.getLoginOffMemberInfo(map);
            }
        });



    }

    @Override
    public void returnLoginOffMemberInfo(BaseDataListBean baseDataListBean) {
        // On code "200", the same local logout as clickOutLogin runs and the screen closes. On any
        // other code, the server message is shown with 注销失败 appended, and the token is kept.
        if (baseDataListBean.getCode().equals("200")) {
            MyApplication.access_token = "";
            PreferenceUtils.putString(MyApplication.context, "token", "");
            ToastUitl.showShort(baseDataListBean.getMsg());
            this.finish();
        } else {
            ToastUitl.showShort(baseDataListBean.getMsg() + "注销失败");
        }
    }
}
