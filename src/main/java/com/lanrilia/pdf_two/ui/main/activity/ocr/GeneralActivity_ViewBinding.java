/*
 * Binds GeneralActivity's views. It finds the tip TextView and sets click listeners on the choose
 * and back buttons that call target.choosePhoto() and target.back(). It keeps each clicked view so
 * unbind() can later remove its listener. Construction needs the activity's layout to be in place
 * already, and unbind() may run only once.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class GeneralActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null here means the bindings are already released.
   */
  private GeneralActivity target;

  private View viewChoose;

  private View view2131296616;

  @UiThread
  public GeneralActivity_ViewBinding(GeneralActivity target) {
    // The window's decor view is used as the search root, so any view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeneralActivity_ViewBinding(final GeneralActivity target, View source) {
    this.target = target;

    View view;
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_activity_general_tip, "field 'tvTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_general_choose, "method 'choosePhoto'");
    viewChoose = view;
    // Debouncing drops repeat clicks that arrive in quick succession, so a double tap starts
    // choosePhoto() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralActivity target = this.target;
    // target is nulled before anything else, so a second call fails here instead of touching views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener objects.
    viewChoose.setOnClickListener(null);
    viewChoose = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
