/*
 * Attaches click handling for NewAddTypeFragment's four tool tiles. The constructor looks up each
 * id in the source view and installs a debouncing listener that calls the matching click method.
 * The views are held only so unbind can remove those listeners; the fragment has no bound fields.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class NewAddTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then throws IllegalStateException on any further call.
   */
  private NewAddTypeFragment target;

  private View encryClickView;
  private View logoClickView;
  private View textClickView;
  private View fileClickView;

  public NewAddTypeFragment_ViewBinding(NewAddTypeFragment target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the source view lacks this id, naming the method in the message.
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf_encry, "method 'clickPdfEncry'");
    encryClickView = view;
    // Repeated taps arriving before the main thread has handled the first are ignored, so one tap
    // opens one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfEncry();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf_logo, "method 'clickPdfLogo'");
    logoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf_text, "method 'clickPdfText'");
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfText();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf_file, "method 'clickPdfFile'");
    fileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfFile();
      }
    });
  }

  @Override
  public void unbind() {
    NewAddTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener drops the views' references to this binding and the fragment.
    encryClickView.setOnClickListener(null);
    encryClickView = null;
    logoClickView.setOnClickListener(null);
    logoClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
    fileClickView.setOnClickListener(null);
    fileClickView = null;
  }
}
