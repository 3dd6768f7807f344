/*
 * ButterKnife binder for WordFragment. It resolves seven clickable entries and the banner in the
 * given source view, and assigns the three annotated fields on the fragment. Each entry's taps go
 * to its click method through a debouncing listener. unbind undoes all of this once, clearing the
 * fragment's fields as well as the listeners.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;
import com.youth.banner.Banner;

public class WordFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and throws on a second call.
   */
  private WordFragment target;

  /**
   * These view fields exist so unbind can detach each listener; the fragment's own fields can't
   * serve, as only two of the seven entries are stored there.
   */
  private View view7f0901b9;

  private View view7f0901b5;

  private View view7f0901ae;

  private View view7f0901bb;

  private View view7f0901ba;

  private View view7f0901bc;

  private View view7f0901a9;

  public WordFragment_ViewBinding(final WordFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and the description names both, so a
    // missing id reports every binding that depends on it.
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_word2_pdf, "field 'llEnterWord2Pdf' and method 'clickWord2Pdf'");
    // castView throws IllegalStateException if the view with this id is not a LinearLayout, so the
    // layout must keep these two entries as LinearLayout.
    target.llEnterWord2Pdf = Utils.castView(view, R.id.ll_fragment_home_enter_word2_pdf, "field 'llEnterWord2Pdf'", LinearLayout.class);
    view7f0901b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickWord2Pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf_sign, "field 'llEnterPdfSign' and method 'clickPdfSign'");
    target.llEnterPdfSign = Utils.castView(view, R.id.ll_fragment_home_enter_pdf_sign, "field 'llEnterPdfSign'", LinearLayout.class);
    view7f0901b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdfSign();
      }
    });
    // The banner is bound as a field only, with no listener and no view field here; its clicks go
    // through the OnBannerListener set in WordFragment.initView.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    // The remaining five entries are bound for clicks only, matching the @OnClick methods that
    // have no @BindView field.
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_png, "method 'clickPdf2Photo'");
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdf2Photo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_excel2_pdf, "method 'clickExcel2Pdf'");
    view7f0901bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickExcel2Pdf();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_excel, "method 'clickPdf2Excel'");
    view7f0901ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdf2Excel();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_pdf2_word, "method 'clickPdf2Word'");
    view7f0901bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPdf2Word();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_home_enter_char2_pdf, "method 'clickChar2Pdf'");
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickChar2Pdf();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the fragment at hand for clearing its fields after this.target has been
    // nulled.
    WordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer holds the views once unbind has run.
    target.llEnterWord2Pdf = null;
    target.llEnterPdfSign = null;
    target.mBanner = null;

    // Detaching the listeners removes the views' references to the fragment, which each listener
    // captured.
    view7f0901b9.setOnClickListener(null);
    view7f0901b9 = null;
    view7f0901b5.setOnClickListener(null);
    view7f0901b5 = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901bb.setOnClickListener(null);
    view7f0901bb = null;
    view7f0901ba.setOnClickListener(null);
    view7f0901ba = null;
    view7f0901bc.setOnClickListener(null);
    view7f0901bc = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
