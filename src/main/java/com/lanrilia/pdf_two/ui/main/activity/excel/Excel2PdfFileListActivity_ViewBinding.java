/*
 * Connects Excel2PdfFileListActivity to its views. The constructor stores the RecyclerView in
 * rvFile and gives the upload button and the back icon debounced click listeners that call
 * onViewClicked and back. unbind undoes this by clearing rvFile and both listeners. It works only
 * once: the nulled target makes a second call throw IllegalStateException.
 */
package com.lanrilia.pdf_two.ui.main.activity.excel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class Excel2PdfFileListActivity_ViewBinding implements Unbinder {
  private Excel2PdfFileListActivity target;

  private View view7f09009c;

  private View view7f090168;

  public Excel2PdfFileListActivity_ViewBinding(Excel2PdfFileListActivity target) {
    // With only the activity given, the window's decor view is the root that is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Excel2PdfFileListActivity_ViewBinding(Excel2PdfFileListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the layout or the view has another type.
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_activity_file_word, "field 'rvFile'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    // The button is kept so that unbind can remove its listener later.
    view7f09009c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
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
    Excel2PdfFileListActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFile = null;

    view7f09009c.setOnClickListener(null);
    view7f09009c = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
