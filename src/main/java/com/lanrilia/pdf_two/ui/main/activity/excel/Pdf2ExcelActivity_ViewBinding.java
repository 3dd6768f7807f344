/*
 * Binds Pdf2ExcelActivity's views and click handlers against a root view, and undoes that binding
 * in unbind. The constructor looks up each required view by ID, assigns the typed ones to the
 * activity's fields, and attaches debouncing click listeners that call the activity's methods. The
 * four clicked views are kept in fields so that unbind can later detach their listeners. unbind
 * may run only once, because it throws when the target is already cleared.
 */
package com.lanrilia.pdf_two.ui.main.activity.excel;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;
import com.lanrilia.pdf_two.widget.print.RichEditText;

public class Pdf2ExcelActivity_ViewBinding implements Unbinder {
  private Pdf2ExcelActivity target;

  private View view7f0a008a;

  private View view7f0a0097;

  private View view7f0a02a4;

  private View view7f0a08b0;

  /**
   * Uses the window's decor view as the root, so the activity's content must already be set before
   * this runs, or every lookup below fails.
   */
  public Pdf2ExcelActivity_ViewBinding(Pdf2ExcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Pdf2ExcelActivity_ViewBinding(final Pdf2ExcelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the ID is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_excel_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_excel_confirm, "field 'btnConfirm'", Button.class);
    // Kept so that unbind can remove this listener later.
    view7f0a008a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_pdf2_excel_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_pdf2_excel_file_delete, "field 'ivDelete'", ImageView.class);
    view7f0a0097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    // Views without a click handler are only looked up and cast into the activity; this binding
    // does not keep them.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_pdf2_excel_file_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_pdf2_excel_file_name, "field 'tvName'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    // The back view is bound only for its click and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f0a02a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_pdf2_excel_choose_file, "method 'clickChooseFile'");
    view7f0a08b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
  }

  @Override
  public void unbind() {
    Pdf2ExcelActivity target = this.target;
    // A second call throws here instead of clearing everything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields are released.
    this.target = null;

    target.btnConfirm = null;
    target.ivDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.richEditText = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view7f0a008a.setOnClickListener(null);
    view7f0a008a = null;
    view7f0a0097.setOnClickListener(null);
    view7f0a0097 = null;
    view7f0a02a4.setOnClickListener(null);
    view7f0a02a4 = null;
    view7f0a08b0.setOnClickListener(null);
    view7f0a08b0 = null;
  }
}
