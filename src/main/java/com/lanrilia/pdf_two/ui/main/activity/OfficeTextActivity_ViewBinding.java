/*
 * Binds OfficeTextActivity's back button and text view from a view tree and releases them in
 * unbind. The back button is looked up once, stored in the activity field and in ivBackClickView,
 * and given a debouncing listener that calls back(). unbind clears the fields, then removes the
 * listener, and throws if called a second time.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class OfficeTextActivity_ViewBinding implements Unbinder {
  private OfficeTextActivity target;

  /**
   * Held here because unbind sets the activity's ivBack to null before it detaches the listener.
   */
  private View ivBackClickView;

  public OfficeTextActivity_ViewBinding(OfficeTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OfficeTextActivity_ViewBinding(final OfficeTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'back'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Throws if tv_activity_office_text is missing from the tree or is not a TextView.
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_activity_office_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    OfficeTextActivity target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvText = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
