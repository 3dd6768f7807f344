/*
 * Connects ContactActivity's back button to its back() method once the layout is inflated, and
 * undoes that connection in unbind().
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public final class ContactActivity_ViewBinding implements Unbinder {
  private ContactActivity target;

  private View view10f7;

  public ContactActivity_ViewBinding(ContactActivity target) {
    // Looks the views up in the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ContactActivity_ViewBinding(final ContactActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view10f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may succeed only once; a second call throws. It clears the listener so the view no
    // longer refers to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view10f7.setOnClickListener(null);
    view10f7 = null;
  }
}
