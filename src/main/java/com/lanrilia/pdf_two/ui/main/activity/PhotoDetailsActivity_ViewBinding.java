/*
 * Connects PhotoDetailsActivity to its layout. The two-argument constructor finds ivPhoto in the
 * given root and routes clicks on the back view to back through a DebouncingOnClickListener; the
 * one-argument form uses the window's decor view as the root. unbind clears the field and the
 * listener so the views stop referring to the activity, and a second call throws
 * IllegalStateException.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class PhotoDetailsActivity_ViewBinding implements Unbinder {
  private PhotoDetailsActivity target;

  private View view2131296616;

  @UiThread
  public PhotoDetailsActivity_ViewBinding(PhotoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoDetailsActivity_ViewBinding(final PhotoDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the inflated layout, naming the field in the message.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_activity_photo_details, "field 'ivPhoto'", ImageView.class);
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
    PhotoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;

    view2131296616.setOnClickListener(null);
    view2131296616 = null;
  }
}
