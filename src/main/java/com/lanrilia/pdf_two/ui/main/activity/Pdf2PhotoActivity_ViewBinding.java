/*
 * Connects Pdf2PhotoActivity's views to its fields and click methods, and detaches them again. The
 * constructor looks up each view by id, fails if one is missing, stores it in the activity field
 * and registers a debounced listener that forwards to the activity method. unbind clears those
 * fields and listeners, and may run only once per binding.
 */
package com.lanrilia.pdf_two.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class Pdf2PhotoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the binding as cleared.
   */
  private Pdf2PhotoActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View confirmView;
  private View deleteView;
  private View backView;
  private View switchOneView;

  public Pdf2PhotoActivity_ViewBinding(Pdf2PhotoActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public Pdf2PhotoActivity_ViewBinding(final Pdf2PhotoActivity target, View source) {
    this.target = target;

    View view;
    // The description text only appears in the exception thrown when the id is not found.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_photo_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_photo_confirm, "field 'btnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_word2_pdf_file_name, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_word2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    // Both clickBack and back run for one click, so finish is called twice.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_pdf2_photo_switch_one, "method 'clickChooseFile'");
    switchOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
  }

  @Override
  public void unbind() {
    Pdf2PhotoActivity target = this.target;
    // A second unbind call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.tvName = null;
    target.ivIcon = null;
    target.ivDelete = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    backView.setOnClickListener(null);
    backView = null;
    switchOneView.setOnClickListener(null);
    switchOneView = null;
  }
}
