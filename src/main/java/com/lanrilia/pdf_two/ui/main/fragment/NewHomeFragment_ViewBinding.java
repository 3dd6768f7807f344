/*
 * ButterKnife binder that connects the six tool entries of NewHomeFragment's layout to its click
 * methods and later disconnects them. The constructor looks up each required view in the source
 * view and keeps it in a field. It then attaches a debouncing listener that forwards the tap to
 * the matching click method. unbind reverses this once and refuses a second call.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class NewHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private NewHomeFragment target;

  /**
   * Each view field keeps its entry only so unbind can remove that entry's listener later.
   */
  private View view7f0901b3;

  private View view7f0901af;

  private View view7f0901b4;

  private View view7f0901b1;

  private View view7f0901b9;

  private View view7f0901a7;

  public NewHomeFragment_ViewBinding(final NewHomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // quoted text names the method in that error message.
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf2_word, "method 'clickPdf2Word'");
    view7f0901b3 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap starts one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdf2Word();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf2_excel, "method 'clickPdf2Excel'");
    view7f0901af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdf2Excel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf2_market, "method 'clickPdfMarket'");
    view7f0901b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfMarket();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_pdf2_scan, "method 'clickPdfScan'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_word2_pdf, "method 'clickWord2Pdf'");
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWord2Pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_excel2_pdf, "method 'clickExcel2Pdf'");
    view7f0901a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExcel2Pdf();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws; target is nulled before anything else so that check holds from here
    // on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The anonymous listeners capture the fragment, so clearing them stops these views from
    // keeping it reachable.
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f0901af.setOnClickListener(null);
    view7f0901af = null;
    view7f0901b4.setOnClickListener(null);
    view7f0901b4 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901a7.setOnClickListener(null);
    view7f0901a7 = null;
  }
}
