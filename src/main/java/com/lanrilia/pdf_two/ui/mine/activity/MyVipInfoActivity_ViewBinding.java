/*
 * Binds the membership page's name, date and benefit-list views to MyVipInfoActivity and wires
 * three clickable views to its back and recharge handlers. Each clicked view is kept in a field so
 * unbind can remove its listener. unbind clears the activity fields and must run only once.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class MyVipInfoActivity_ViewBinding implements Unbinder {
  private MyVipInfoActivity target;

  private View view7f090168;

  private View view7f0901d0;

  private View view7f090097;

  /**
   * Searches from the decor view, so the activity's layout must already be set.
   */
  public MyVipInfoActivity_ViewBinding(MyVipInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyVipInfoActivity_ViewBinding(final MyVipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, using the given description in the message, if the id is absent or
    // the view has the wrong type.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_username, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_my_vip_date, "field 'tvDate'", TextView.class);
    target.rvTips = Utils.findRequiredViewAsType(source, R.id.rv_my_vip_recharge_tips, "field 'rvTips'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The row and the button are separate views with separate listeners that both call
    // clickRecharge, so each is kept in its own field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_my_vip_recharge_one, "method 'clickRecharge'");
    view7f0901d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_vip_recharge_one, "method 'clickRecharge'");
    view7f090097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickRecharge();
      }
    });
  }

  @Override
  public void unbind() {
    MyVipInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.rvTips = null;

    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f0901d0.setOnClickListener(null);
    view7f0901d0 = null;
    view7f090097.setOnClickListener(null);
    view7f090097 = null;
  }
}
