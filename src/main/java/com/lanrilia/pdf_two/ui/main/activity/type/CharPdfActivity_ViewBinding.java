/*
 * Connects CharPdfActivity's annotated view fields and click methods to the views under a given
 * root. The constructor looks up each view by id, stores it in the activity's field, and attaches
 * click listeners that call the activity's methods; unbind undoes all of this. The one-argument
 * constructor uses the window's decor view as the root.
 */
package com.lanrilia.pdf_two.ui.main.activity.type;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;
import com.pdfview.PDFView;

public class CharPdfActivity_ViewBinding implements Unbinder {
  private CharPdfActivity target;

  /**
   * These views are kept only so unbind can remove their listeners.
   */
  private View btnConfirmView;
  private View backView;
  private View chooseFileView;
  private View chooseFileTwoView;

  public CharPdfActivity_ViewBinding(CharPdfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws when the layout lacks the id; the description string names the field
   * or method for that message.
   */
  public CharPdfActivity_ViewBinding(final CharPdfActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_activity_char_pdf_confirm, "field 'btnConfirm' and method 'clickConfirm'");
    target.btnConfirm = Utils.castView(view, R.id.btn_activity_char_pdf_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the current click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_activity_char_pdf_switch, "field 'ivHead'", ImageView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfview_activity_char_pdf_view, "field 'pdfView'", PDFView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_char_pdf_switch_name, "field 'tvName'", TextView.class);
    // Both methods bound to this id run on one tap, in this order.
    view = Utils.findRequiredView(source, R.id.iv_activity_back, "method 'clickBack' and method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickBack();
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activity_char_pdf_switch_one, "method 'clickChooseFile'");
    chooseFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activity_char_pdf_switch_two, "method 'clickChooseFileTwo'");
    chooseFileTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChooseFileTwo();
      }
    });
  }

  @Override
  public void unbind() {
    CharPdfActivity target = this.target;
    // A second unbind throws because the first one cleared target. Clearing the fields and
    // listeners stops the views and listeners from keeping the activity reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.ivHead = null;
    target.pdfView = null;
    target.tvName = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    chooseFileView.setOnClickListener(null);
    chooseFileView = null;
    chooseFileTwoView.setOnClickListener(null);
    chooseFileTwoView = null;
  }
}
