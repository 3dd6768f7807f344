/*
 * Binds the splash screen's advert container, advert image and three text views to fields of a
 * SplashActivity, and clears them again on unbind. Each lookup is required and typed, so binding
 * fails if a view is missing or has the wrong class.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  /**
   * Searches the window's whole decor view, so the activity's content view must already be set
   * when this runs.
   */
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // The target is kept so unbind can null the same fields later.
    this.target = target;

    target.rlAdvert = Utils.findRequiredViewAsType(source, R.id.rl_activity_splash_advert, "field 'rlAdvert'", RelativeLayout.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_activity_splash_advert, "field 'ivAdvert'", ImageView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_next, "field 'tvNext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_name, "field 'tvName'", TextView.class);
    target.tvCenterName = Utils.findRequiredViewAsType(source, R.id.tv_activity_splash_app_center_name, "field 'tvCenterName'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashActivity target = this.target;
    // Unbind works only once: target is nulled just below, so a second call takes this branch and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAdvert = null;
    target.ivAdvert = null;
    target.tvNext = null;
    target.tvName = null;
    target.tvCenterName = null;
  }
}
