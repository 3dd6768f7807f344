/*
 * Connects Excel2PdfActivity's annotated fields and click handlers to the views in its layout, and
 * later releases them. The constructor looks up each required view by ID, casts it and stores it
 * in the activity's field. It wraps four click targets in DebouncingOnClickListener so taps reach
 * clickConfirm, deleteFileChange, back and clickChooseFile. unbind undoes all of this and can run
 * only once.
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

public class Excel2PdfActivity_ViewBinding implements Unbinder {
  private Excel2PdfActivity target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners.
   */
  private View view7f090079;

  private View view7f090157;

  private View view7f090168;

  private View view7f090230;

  /**
   * Searches from the window's decor view, so the layout must already be set for the lookups to
   * succeed.
   */
  public Excel2PdfActivity_ViewBinding(Excel2PdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Excel2PdfActivity_ViewBinding(final Excel2PdfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the ID is missing. The message names the field and method that
    // needed it.
    view = Utils.findRequiredView(source, R.id.btn_activity_excel2_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_excel2_pdf_confirm, "field 'btnConfirm'", Button.class);
    view7f090079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_activity_excel2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
    target.ivDelete = Utils.castView(view, R.id.iv_activity_excel2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
    view7f090157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteFileChange();
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_excel2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_excel2_pdf_file_name, "field 'tvName'", TextView.class);
    target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_excel2_pdf_choose_file, "method 'clickChooseFile'");
    view7f090230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
  }

  @Override
  public void unbind() {
    Excel2PdfActivity target = this.target;
    // target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivDelete = null;
    target.ivIcon = null;
    target.tvName = null;
    target.richEditText = null;

    // Removing the listeners drops the views' references to the activity.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
    view7f090157.setOnClickListener(null);
    view7f090157 = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
    view7f090230.setOnClickListener(null);
    view7f090230 = null;
  }
}
