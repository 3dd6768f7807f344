/*
 * Connects MarketPdfActivity's annotated fields and click handlers to views found by id under a
 * root view. Each clickable view is also kept in a field of this binder so unbind can detach its
 * listener. unbind then clears the activity's view fields, and a second call throws.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class MarketPdfActivity_ViewBinding implements Unbinder {
  private MarketPdfActivity target;

  private View view2131296386;

  private View view2131296596;

  private View view2131296817;

  private View view2131296662;

  public MarketPdfActivity_ViewBinding(MarketPdfActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MarketPdfActivity_ViewBinding(final MarketPdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is absent from the layout. The same
    // view backs both the btnConfirm field and the clickConfirm listener.
    view = Utils.findRequiredView(source, R.id.btn_activity_market_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_market_pdf_confirm, "field 'btnConfirm'", Button.class);
    view2131296386 = view;
    // The debouncing listener drops a click that arrives right after another, before the main
    // thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_activity_market_pdf_password, "field 'etPassword'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_market_pdf_switch_name, "field 'tvName'", TextView.class);
    // Both clickBack and back are bound to the back icon, so one listener calls them in that
    // order.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_market_pdf_switch_one, "method 'clickChooseFile'");
    view2131296817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_market_pdf_switch_two, "method 'clickChooseFileTwo'");
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFileTwo();
      }
    });
  }

  @Override
  public void unbind() {
    MarketPdfActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.etPassword = null;
    target.tvName = null;

    // Listeners are removed before the references are dropped, so the views stop holding the inner
    // classes that capture target.
    view2131296386.setOnClickListener(null);
    view2131296386 = null;
    view2131296596.setOnClickListener(null);
    view2131296596 = null;
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
