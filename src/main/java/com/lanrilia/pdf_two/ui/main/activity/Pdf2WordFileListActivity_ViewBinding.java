/*
 * Connects Pdf2WordFileListActivity to its layout. The two-argument constructor looks up rvFile
 * and the two clickable views in the given root and routes their clicks to onViewClicked and back
 * through DebouncingOnClickListener, which ignores a repeat click arriving in quick succession.
 * The one-argument form uses the window's decor view as the root. unbind clears the field and
 * listeners so the views stop referring to the activity; a second call throws
 * IllegalStateException.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class Pdf2WordFileListActivity_ViewBinding implements Unbinder {
  private Pdf2WordFileListActivity target;

  private View view2131296412;

  private View view2131296616;

  @UiThread
  public Pdf2WordFileListActivity_ViewBinding(Pdf2WordFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Pdf2WordFileListActivity_ViewBinding(final Pdf2WordFileListActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is absent from the layout, naming the field or method in the message.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_activity_file_word, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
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
    Pdf2WordFileListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFile = null;

    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
