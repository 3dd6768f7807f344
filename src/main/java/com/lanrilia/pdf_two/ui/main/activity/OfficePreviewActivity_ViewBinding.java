/*
 * Binds OfficePreviewActivity's back button and content frame from a view tree and releases them
 * in unbind. The back button is found once, stored in the activity field and in ivBackClickView,
 * and given a debouncing listener that calls back(). unbind must run exactly once, since a second
 * call throws.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class OfficePreviewActivity_ViewBinding implements Unbinder {
  private OfficePreviewActivity target;

  /**
   * Kept so unbind can still remove the listener after the activity's ivBack field has been
   * cleared.
   */
  private View ivBackClickView;

  public OfficePreviewActivity_ViewBinding(OfficePreviewActivity target) {
    // The decor view is the search root, so the content view must already be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public OfficePreviewActivity_ViewBinding(final OfficePreviewActivity target, View source) {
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
    // Throws if layout_content is missing from the tree or is not a FrameLayout.
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OfficePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.layoutContent = null;

    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
