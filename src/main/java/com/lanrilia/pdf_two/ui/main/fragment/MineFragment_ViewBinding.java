/*
 * Connects MineFragment to its inflated layout. The constructor finds each required view by id,
 * assigns the six annotated fields and attaches a debouncing click listener that calls the
 * matching fragment method. Nine click views are kept only so unbind can detach their listeners.
 * unbind then nulls the fields and these references, and can succeed only once per binding.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to reject a second call with
   * IllegalStateException.
   */
  private MineFragment target;

  /**
   * Each field holds the view a listener was attached to, so unbind can remove exactly those
   * listeners.
   */
  private View recommendClickView;
  private View usernameClickView;
  private View headLogoClickView;
  private View vipClickView;
  private View systemClickView;
  private View historyClickView;
  private View contactClickView;
  private View privateWebClickView;
  private View userWebClickView;

  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, naming the field and
    // method in its message. castView then checks the type, so a layout that renames or retypes a
    // view fails here, at bind time.
    view = Utils.findRequiredView(source, R.id.ll_mine_recommend, "field 'llRecommend' and method 'showQuestion'");
    target.llRecommend = Utils.castView(view, R.id.ll_mine_recommend, "field 'llRecommend'", LinearLayout.class);
    recommendClickView = view;
    // The debouncing listener ignores further clicks, on any view using it, until the main thread
    // has finished with the current one. A quick double tap therefore doesn't start the same
    // activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQuestion();
      }
    });
    // The username label also gets a click handler, so it shares the login and logout flow with
    // the avatar.
    view = Utils.findRequiredView(source, R.id.tv_fragment_mine_username, "field 'tvUsername' and method 'enterLoginFromUsername'");
    target.tvUsername = Utils.castView(view, R.id.tv_fragment_mine_username, "field 'tvUsername'", TextView.class);
    usernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLoginFromUsername();
      }
    });
    // Views with no click handler are looked up and type-checked in one call.
    target.tvUserDesc = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_desc, "field 'tvUserDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo' and method 'enterLogin'");
    target.ivHeadLogo = Utils.castView(view, R.id.iv_plus_fragment_mine_head_logo, "field 'ivHeadLogo'", ImageViewPlus.class);
    headLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterLogin();
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_fragment_mine_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_private_vip, "field 'llVip' and method 'showVip'");
    target.llVip = Utils.castView(view, R.id.ll_mine_private_vip, "field 'llVip'", LinearLayout.class);
    vipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showVip();
      }
    });
    // Rows bound only to a method get no field in the fragment; the view is kept just for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_fragment_mine_system, "method 'showSystem'");
    systemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_private_history, "method 'showHistory'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_contact_qrcode, "method 'showContact'");
    contactClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_private_web, "method 'enterPrivateWeb'");
    privateWebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPrivateWeb();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_user_web, "method 'enterUserWeb'");
    userWebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterUserWeb();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views; fragment code running
    // after unbind sees null.
    target.llRecommend = null;
    target.tvUsername = null;
    target.tvUserDesc = null;
    target.ivHeadLogo = null;
    target.tvVersion = null;
    target.llVip = null;

    // Detaching each listener removes the link from the view back to this binding and the
    // fragment.
    recommendClickView.setOnClickListener(null);
    recommendClickView = null;
    usernameClickView.setOnClickListener(null);
    usernameClickView = null;
    headLogoClickView.setOnClickListener(null);
    headLogoClickView = null;
    vipClickView.setOnClickListener(null);
    vipClickView = null;
    systemClickView.setOnClickListener(null);
    systemClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    contactClickView.setOnClickListener(null);
    contactClickView = null;
    privateWebClickView.setOnClickListener(null);
    privateWebClickView = null;
    userWebClickView.setOnClickListener(null);
    userWebClickView = null;
  }
}
