/*
 * Connects SwitchSuccessExcelActivity's two buttons and title view to its fields. It makes clicks
 * on the file button, share button and back icon call clickPdfFile, clickShare and back. The three
 * clickable views are held here as well, so unbind can remove each listener before dropping the
 * references and nulling the activity's fields. A second unbind throws IllegalStateException. All
 * listeners are DebouncingOnClickListener instances, which drop a quick repeat click.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class SwitchSuccessExcelActivity_ViewBinding implements Unbinder {
  private SwitchSuccessExcelActivity target;

  private View view7f09008a;

  private View view7f09008b;

  private View view7f090168;

  /**
   * Binds against the window's decor view, which requires the content view to be in place already.
   */
  public SwitchSuccessExcelActivity_ViewBinding(SwitchSuccessExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners call into it after construction.
   */
  public SwitchSuccessExcelActivity_ViewBinding(final SwitchSuccessExcelActivity target,
      View source) {
    this.target = target;

    View view;
    // One required lookup yields both the button field and the view that gets the click listener.
    // The description only appears in the error raised for a missing id.
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_file, "field 'btnFile' and method 'clickPdfFile'");
    target.btnFile = Utils.castView(view, R.id.btn_activity_switch_success_enter_file, "field 'btnFile'", Button.class);
    view7f09008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_activity_switch_success_enter_share, "field 'btnShare' and method 'clickShare'");
    target.btnShare = Utils.castView(view, R.id.btn_activity_switch_success_enter_share, "field 'btnShare'", Button.class);
    view7f09008b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickShare();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_switch_success_file_name, "field 'tvTitle'", TextView.class);
    // The back icon is looked up only to receive a click listener; the activity keeps no field for
    // it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    SwitchSuccessExcelActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFile = null;
    target.btnShare = null;
    target.tvTitle = null;

    // Removing the listeners before nulling the fields stops the views from keeping the activity
    // reachable through them.
    view7f09008a.setOnClickListener(null);
    view7f09008a = null;
    view7f09008b.setOnClickListener(null);
    view7f09008b = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
