/*
 * Binds RegisterActivity's input fields and checkbox to its layout. Taps on the two document
 * links, the confirm button and the back icon go to the matching activity methods. Each clickable
 * view is kept in a private field so that unbind can remove its listener. unbind nulls the
 * activity's fields and may run only once.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f090395;

  private View view7f090394;

  private View view7f090087;

  private View view7f090162;

  /**
   * Uses the window's decor view as the search root, so the layout must be set first.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // The two link texts are both fields and click targets; if either is missing, the lookup fails
    // with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_activity_register_user_web, "field 'tvUserWeb' and method 'clickUserWeb'");
    target.tvUserWeb = Utils.castView(view, R.id.tv_activity_register_user_web, "field 'tvUserWeb'", TextView.class);
    view7f090395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickUserWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb' and method 'clickPrivateWeb'");
    target.tvPrivateWeb = Utils.castView(view, R.id.tv_activity_register_private_web, "field 'tvPrivateWeb'", TextView.class);
    view7f090394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickPrivateWeb();
      }
    });
    // The inputs and checkbox are only stored; clickRegister reads them directly when the confirm
    // button is tapped.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.et_activity_register_phone, "field 'tvPhone'", TextView.class);
    target.tvPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_password, "field 'tvPassword'", TextView.class);
    target.tvRePassword = Utils.findRequiredViewAsType(source, R.id.et_activity_register_repassword, "field 'tvRePassword'", TextView.class);
    target.cbLogin = Utils.findRequiredViewAsType(source, R.id.cb_activity_login, "field 'cbLogin'", CheckBox.class);
    // The confirm button is bound only for its click, so no activity field refers to it.
    view = Utils.findRequiredView(source, R.id.btn_activity_register_confirm, "method 'clickRegister'");
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_register_back, "method 'back'");
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind finds target null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserWeb = null;
    target.tvPrivateWeb = null;
    target.tvPhone = null;
    target.tvPassword = null;
    target.tvRePassword = null;
    target.cbLogin = null;

    // Listeners are removed so the views stop holding the activity captured by the constructor.
    view7f090395.setOnClickListener(null);
    view7f090395 = null;
    view7f090394.setOnClickListener(null);
    view7f090394 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
  }
}
