/*
 * Connects GeneralPhotoActivity's two list fields and its export and copy handlers to views found
 * under a given root view. unbind detaches them. The one-argument constructor uses the activity
 * window's decor view as that root. The two clickable views are kept in fields only so that unbind
 * can remove their listeners.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class GeneralPhotoActivity_ViewBinding implements Unbinder {
  private GeneralPhotoActivity target;

  private View view7f09007e;

  private View view7f090156;

  public GeneralPhotoActivity_ViewBinding(GeneralPhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GeneralPhotoActivity_ViewBinding(final GeneralPhotoActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the member in the error raised when no view with this id exists
    // under source.
    target.rvText = Utils.findRequiredViewAsType(source, R.id.rv_general_photo_text, "field 'rvText'", RecyclerView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_general_photo_pic, "field 'rvPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_general_export, "method 'clickExport'");
    view7f09007e = view;
    // Clicks pass through a debouncing listener, which filters rapid repeated taps before calling
    // clickExport.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickExport();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_copy, "method 'clickCopy'");
    view7f090156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCopy();
      }
    });
  }

  @Override
  public void unbind() {
    GeneralPhotoActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvText = null;
    target.rvPic = null;

    // Clearing the listeners drops the anonymous listeners' references to the activity.
    view7f09007e.setOnClickListener(null);
    view7f09007e = null;
    view7f090156.setOnClickListener(null);
    view7f090156 = null;
  }
}
