/*
 * Binds MainActivity's bottom menu and root views from a view tree and later releases them. The
 * constructor finds each view by id and writes it into the activity's fields. For the five menu
 * rows it also keeps the row view here and attaches a debouncing listener that forwards the tap to
 * the matching activity method. unbind reverses this: it clears the activity fields first, then
 * detaches the listeners through the kept row views, and it may run only once.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Row views are held here rather than read back from the activity, because unbind sets the
   * activity fields to null before it removes the listeners.
   */
  private View rlOneClickView;

  private View rlThreeClickView;

  private View rlDataClickView;

  private View rlMarketClickView;

  private View rlAddTypeClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view has another type;
    // the quoted string names the field in that error message.
    target.ivHome = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_one, "field 'ivHome'", ImageView.class);
    target.ivMine = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_three, "field 'ivMine'", ImageView.class);
    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_data, "field 'ivData'", ImageView.class);
    target.ivMarket = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_market, "field 'ivMarket'", ImageView.class);
    target.ivAddType = Utils.findRequiredViewAsType(source, R.id.iv_main_menu_add_type, "field 'ivAddType'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_one, "field 'tvHome'", TextView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_three, "field 'tvMine'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_data, "field 'tvData'", TextView.class);
    target.tvMarket = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_market, "field 'tvMarket'", TextView.class);
    target.tvAddType = Utils.findRequiredViewAsType(source, R.id.tv_main_menu_add_type, "field 'tvAddType'", TextView.class);
    // One lookup serves both the field and the click binding: findRequiredView returns a plain
    // View, castView checks that it is a RelativeLayout, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_main_menu_one, "field 'rlOne' and method 'changeHomeIcon'");
    target.rlOne = Utils.castView(view, R.id.rl_main_menu_one, "field 'rlOne'", RelativeLayout.class);
    rlOneClickView = view;
    // The debouncing listener ignores further clicks until its pending reset has run on the main
    // thread, so a fast double tap calls changeHomeIcon once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeHomeIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_three, "field 'rlThree' and method 'changeMineIcon'");
    target.rlThree = Utils.castView(view, R.id.rl_main_menu_three, "field 'rlThree'", RelativeLayout.class);
    rlThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMineIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_data, "field 'rlData' and method 'changeDataIcon'");
    target.rlData = Utils.castView(view, R.id.rl_main_menu_data, "field 'rlData'", RelativeLayout.class);
    rlDataClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeDataIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_market, "field 'rlMarket' and method 'changeMarketIcon'");
    target.rlMarket = Utils.castView(view, R.id.rl_main_menu_market, "field 'rlMarket'", RelativeLayout.class);
    rlMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMarketIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main_menu_add_type, "field 'rlAddType' and method 'changeAddTypeIcon'");
    target.rlAddType = Utils.castView(view, R.id.rl_main_menu_add_type, "field 'rlAddType'", RelativeLayout.class);
    rlAddTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAddTypeIcon();
      }
    });
    // The id rg_group is bound to field llTab as a LinearLayout, so the layout element with that
    // id must be a LinearLayout or the cast throws.
    target.llTab = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'llTab'", LinearLayout.class);
    target.flRoot = Utils.findRequiredViewAsType(source, R.id.fl_root, "field 'flRoot'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call finds target already null and throws here, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHome = null;
    target.ivMine = null;
    target.ivData = null;
    target.ivMarket = null;
    target.ivAddType = null;
    target.tvHome = null;
    target.tvMine = null;
    target.tvData = null;
    target.tvMarket = null;
    target.tvAddType = null;
    target.rlOne = null;
    target.rlThree = null;
    target.rlData = null;
    target.rlMarket = null;
    target.rlAddType = null;
    target.llTab = null;
    target.flRoot = null;

    // The kept row views still point at the live layout, so each listener can be removed here even
    // though the activity fields are already null.
    rlOneClickView.setOnClickListener(null);
    rlOneClickView = null;
    rlThreeClickView.setOnClickListener(null);
    rlThreeClickView = null;
    rlDataClickView.setOnClickListener(null);
    rlDataClickView = null;
    rlMarketClickView.setOnClickListener(null);
    rlMarketClickView = null;
    rlAddTypeClickView.setOnClickListener(null);
    rlAddTypeClickView = null;
  }
}
