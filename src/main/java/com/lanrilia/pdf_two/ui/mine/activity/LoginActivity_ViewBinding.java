/*
 * Wires the login screen's views into LoginActivity fields and routes five clickable views to its
 * handler methods; unbind undoes both. The constructor looks up each view under a root view and
 * stores the typed widgets on the target. It also keeps each clicked view in a private field so
 * unbind can detach that view's listener later. Binding must happen after the layout is set,
 * because every lookup here is required and fails on a missing view. unbind may run only once.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f09037e;

  private View view7f09037d;

  private View view7f09015d;

  private View view7f09007f;

  private View view7f090081;

  /**
   * Uses the window's decor view as the root, so lookups search the whole activity layout; the
   * content view must already be set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message thrown when the id is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.tv_activity_login_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
    // The cast throws if the view is not a TextView; the same view both fills the field and
    // receives the click listener.
    target.tvUserWeb = Utils.castView(view, R.id.tv_activity_login_user_web, "field 'tvUserWeb'", TextView.class);
    view7f09037e = view;
    // The debouncing listener drops a repeat click that arrives before the previous one is
    // handled, so a quick double tap calls clickUserWeb once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
    target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_login_private_web, "field 'tvPrivateWeb'", TextView.class);
    view7f09037d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPrivateWeb();
      }
    });
    // The phone and password inputs are bound as TextView, so the activity reads them through that
    // type.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_login_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_login_password, "field 'tvPassword'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    // The back, login and register views are only clicked and never stored on the target, so their
    // only reference lives in the fields here.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickLogin'");
    view7f09007f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_login_reg_confirm, "method 'clickEnterReg'");
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnterReg();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the target reachable for clearing after the field is nulled; a second
    // call finds null and throws.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserWeb = null;
    target.tvPrivateWeb = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.cbLogin = null;

    // Removing each listener breaks the link from the view back to the target activity through the
    // anonymous listener.
    view7f09037e.setOnClickListener(null);
    view7f09037e = null;
    view7f09037d.setOnClickListener(null);
    view7f09037d = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
