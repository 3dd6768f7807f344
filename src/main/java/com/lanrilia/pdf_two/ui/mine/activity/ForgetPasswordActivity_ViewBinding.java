package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  private View btnGetVerifyCodeView;

  private View view1055;

  private View view1058;

  private View view1056;

  private View view1057;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode' and method 'clickGetVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    btnGetVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_forget_back, "method 'back'");
    view1055 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_private_web, "method 'clickPrivateWeb'");
    view1058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_user_web, "method 'clickUserWeb'");
    view1056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_confirm, "method 'clickConfirm'");
    view1057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;

    btnGetVerifyCodeView.setOnClickListener(null);
    btnGetVerifyCodeView = null;
    view1055.setOnClickListener(null);
    view1055 = null;
    view1058.setOnClickListener(null);
    view1058 = null;
    view1056.setOnClickListener(null);
    view1056 = null;
    view1057.setOnClickListener(null);
    view1057 = null;
  }
}
