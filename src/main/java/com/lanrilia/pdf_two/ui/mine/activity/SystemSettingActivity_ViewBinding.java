/*
 * Binds the settings screen's two buttons, version text and back view onto a
 * SystemSettingActivity, and undoes that binding in unbind. The constructor finds each view under
 * a root, assigns the activity's fields, and attaches debounced click listeners that call
 * outOffLogin, clickOutLogin and back. Each clicked view is also kept in a field here so that
 * unbind can detach its listener.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class SystemSettingActivity_ViewBinding implements Unbinder {
  private SystemSettingActivity target;

  private View view7f090088;

  private View view7f090089;

  private View view7f09015d;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups throw.
   */
  public SystemSettingActivity_ViewBinding(SystemSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SystemSettingActivity_ViewBinding(final SystemSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_activity_set_delete_user, "field 'btnDelete' and method 'outOffLogin'");
    target.btnDelete = Utils.castView(view, R.id.btn_activity_set_delete_user, "field 'btnDelete'", Button.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.outOffLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_set_out_login, "field 'btnOutLogin' and method 'clickOutLogin'");
    target.btnOutLogin = Utils.castView(view, R.id.btn_activity_set_out_login, "field 'btnOutLogin'", Button.class);
    view7f090089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickOutLogin();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    // The back view is held only here, not on the activity, because only its click needs wiring.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SystemSettingActivity target = this.target;
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDelete = null;
    target.btnOutLogin = null;
    target.tvVersion = null;

    // Removing the listeners releases the anonymous listeners, each of which holds the activity.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f090089.setOnClickListener(null);
    view7f090089 = null;
    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
  }
}
