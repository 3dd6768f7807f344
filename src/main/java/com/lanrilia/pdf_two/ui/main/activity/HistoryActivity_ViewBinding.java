/*
 * Connects HistoryActivity to its layout: it looks up the text field, cancel label and list by id,
 * stores them in the activity's fields, and attaches debounced click listeners that call
 * cancelFilter and clickBack. Listener views are kept so unbind can detach them and clear every
 * reference it set.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View tvCancelView;
  private View ivBackView;


  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // With no root view given, lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    target.editText = Utils.findRequiredViewAsType(source, R.id.et_fragment_history, "field 'editText'", EditText.class);
    // The cancel view serves both as a field and as a click target, so it is found once, cast for
    // the field and kept for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_fragment_cancel, "field 'tvCancel' and method 'cancelFilter'");
    target.tvCancel = Utils.castView(view, R.id.tv_fragment_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelFilter();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_history, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvCancel = null;
    target.rvList = null;

    // Detaching the listeners drops their references to the target activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
