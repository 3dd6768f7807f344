/*
 * Binds the activity's editText, tvCancel and rvList fields to views found under a source root,
 * and routes debounced clicks on the cancel label and the back icon to cancelFilter and clickBack.
 * The one-argument constructor uses the window's decor view as that root. unbind clears the fields
 * and both listeners, and calling it a second time throws IllegalStateException because target is
 * already null.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class TypeFileActivity_ViewBinding implements Unbinder {
  private TypeFileActivity target;

  /**
   * Holds the cancel label so unbind can detach its click listener later.
   */
  private View view7f0806f2;

  /**
   * Holds the back icon, which has no field on the activity, only so unbind can remove its
   * listener.
   */
  private View view7f080476;

  public TypeFileActivity_ViewBinding(TypeFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TypeFileActivity_ViewBinding(final TypeFileActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the source layout, so a layout change
    // fails here rather than leaving a null field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_fragment_history, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_fragment_cancel, "field 'tvCancel' and method 'cancelFilter'");
    target.tvCancel = Utils.castView(view, R.id.tv_fragment_cancel, "field 'tvCancel'", TextView.class);
    view7f0806f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelFilter();
      }
    });
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_fragment_history, "field 'rvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack'");
    view7f080476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBack();
      }
    });
  }

  @Override
  public void unbind() {
    TypeFileActivity target = this.target;
    // Nulling target first makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.tvCancel = null;
    target.rvList = null;

    view7f0806f2.setOnClickListener(null);
    view7f0806f2 = null;
    view7f080476.setOnClickListener(null);
    view7f080476 = null;
  }
}
