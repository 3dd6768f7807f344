/*
 * Binds the user-file web screen: an optional WebView field on UserFileWebActivity and a debounced
 * back click, both released again by unbind.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public final class UserFileWebActivity_ViewBinding implements Unbinder {
  private UserFileWebActivity target;

  private View view7f09015d;

  public UserFileWebActivity_ViewBinding(UserFileWebActivity target) {
    // Uses the window's decor view as the search root, so call it after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public UserFileWebActivity_ViewBinding(final UserFileWebActivity target, View source) {
    this.target = target;

    View view;
    // Optional lookup: wbUser stays null when the layout has no such WebView, so callers must
    // check it before use.
    target.wbUser = Utils.findOptionalViewAsType(source, R.id.webview_activity_mine_user_web, "field 'wbUser'", WebView.class);
    // Unlike the WebView, the back view is required, so a layout without it makes this constructor
    // throw.
    view = Utils.findRequiredView(source, R.id.iv_activity_login_back, "method 'back'");
    view7f09015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    UserFileWebActivity target = this.target;
    // Clearing target first makes any later unbind fail here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbUser = null;

    view7f09015d.setOnClickListener(null);
    view7f09015d = null;
  }
}
