/*
 * Binds ExportTextActivity's two share icons and its cancel button against a root view, and undoes
 * that binding in unbind. Each click goes through a debouncing listener to the matching activity
 * method. All three clicked views are kept in fields so that unbind can detach their listeners,
 * and a second unbind throws.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class ExportTextActivity_ViewBinding implements Unbinder {
  private ExportTextActivity target;

  private View view7f0a08e7;

  private View view7f0a08e6;

  private View view7f0a0046;

  public ExportTextActivity_ViewBinding(ExportTextActivity target) {
    // The decor view is the lookup root, so the activity's layout must be set first or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public ExportTextActivity_ViewBinding(final ExportTextActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_activity_export_share_wx, "field 'ivShareWx' and method 'clickShareWx'");
    target.ivShareWx = Utils.castView(view, R.id.iv_activity_export_share_wx, "field 'ivShareWx'", ImageView.class);
    view7f0a08e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_export_share_qq, "field 'ivShareQq' and method 'clickShareQq'");
    target.ivShareQq = Utils.castView(view, R.id.iv_activity_export_share_qq, "field 'ivShareQq'", ImageView.class);
    view7f0a08e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShareQq();
      }
    });
    // The cancel button is bound only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btn_activity_export_text_cancel, "method 'clickCancel'");
    view7f0a0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    ExportTextActivity target = this.target;
    // A binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShareWx = null;
    target.ivShareQq = null;

    // Detaching the listeners releases their captured reference to the activity.
    view7f0a08e7.setOnClickListener(null);
    view7f0a08e7 = null;
    view7f0a08e6.setOnClickListener(null);
    view7f0a08e6 = null;
    view7f0a0046.setOnClickListener(null);
    view7f0a0046 = null;
  }
}
