/*
 * Attaches ForgetPasswordActivity to its inflated layout. It assigns the three EditText fields and
 * the verify-code TextView, and routes five clickable views to the activity's handler methods.
 * Each clickable view is kept in a field so unbind() can detach its listener. unbind() then nulls
 * those fields and the activity's view fields, and a second call to it throws.
 */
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

  private View viewGetVerifyCode;

  private View viewBack;

  private View viewPrivateWeb;

  private View viewUserWeb;

  private View viewConfirm;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // This view is both a field target and a click target. It is cast to TextView for the field
    // and also kept in viewGetVerifyCode so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode' and method 'clickGetVerifyCode'");
    target.btnGetVerifyCode = Utils.castView(view, R.id.btn_activity_forget_get_verify_code, "field 'btnGetVerifyCode'", TextView.class);
    viewGetVerifyCode = view;
    // The debouncing listener drops rapid repeat clicks, so one tap sends a single code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGetVerifyCode();
      }
    });
    // Each required lookup throws if the id is absent or the view is not an EditText, so layout
    // mismatches fail at bind time.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_phone, "field 'etPhone'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_verify_code, "field 'etVerifyCode'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_forget_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_forget_back, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_private_web, "method 'clickPrivateWeb'");
    viewPrivateWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_forget_user_web, "method 'clickUserWeb'");
    viewUserWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_forget_confirm, "method 'clickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local first so its fields can still be cleared after this.target
    // is nulled, which marks the binding as spent.
    ForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGetVerifyCode = null;
    target.etPhone = null;
    target.etVerifyCode = null;
    target.etPassword = null;

    // Listeners are detached so the views stop holding the anonymous listeners and, through them,
    // the activity.
    viewGetVerifyCode.setOnClickListener(null);
    viewGetVerifyCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewPrivateWeb.setOnClickListener(null);
    viewPrivateWeb = null;
    viewUserWeb.setOnClickListener(null);
    viewUserWeb = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
