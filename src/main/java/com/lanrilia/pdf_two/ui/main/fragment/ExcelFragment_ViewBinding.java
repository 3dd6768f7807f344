/*
 * Connects ExcelFragment to its layout. It assigns the search field, the cancel text and the list
 * fields. It also attaches a debounced click listener that calls cancelFilter. unbind reverses
 * this once: it nulls the fields and detaches the listener.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class ExcelFragment_ViewBinding implements Unbinder {
  private ExcelFragment target;

  private View viewCancel;

  public ExcelFragment_ViewBinding(final ExcelFragment target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_fragment_history, "field 'editText'", EditText.class);
    // One lookup serves both the tvCancel field and the cancelFilter click handler. castView
    // checks that this one view is a TextView before the field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_fragment_cancel, "field 'tvCancel' and method 'cancelFilter'");
    target.tvCancel = Utils.castView(view, R.id.tv_fragment_cancel, "field 'tvCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelFilter();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_history, "field 'rvList'", RecyclerView.class);
  }

  /**
   * A second call throws because target is already null. Detaching the listener removes the last
   * reference the views hold to the fragment.
   */
  @Override
  public void unbind() {
    ExcelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvCancel = null;
    target.rvList = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
