/*
 * Connects AddTypeFragment to its layout. It assigns the banner field, and it attaches a debounced
 * click listener to each of the five tile views. Each listener calls the matching fragment method.
 * The five views are kept so that unbind can detach their listeners and clear the fragment's
 * reference.
 */
package com.lanrilia.pdf_two.ui.main.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;
import com.youth.banner.Banner;

public class AddTypeFragment_ViewBinding implements Unbinder {
  private AddTypeFragment target;

  private View viewChar;

  private View viewLogo;

  private View viewEntrypt;

  private View viewDetrypt;

  private View viewFile;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is missing from source or the view
   * has the wrong type. An incomplete layout therefore fails here rather than at the first click.
   */
  public AddTypeFragment_ViewBinding(final AddTypeFragment target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_add_type_enter_char, "method 'clickChar'");
    viewChar = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been posted back to the main thread, so a fast double tap starts the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickChar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_add_type_enter_logo, "method 'clickLogo'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_add_type_enter_entrypt, "method 'clickEntrypt'");
    viewEntrypt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEntrypt();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_add_type_enter_detrypt, "method 'clickDetrypt'");
    viewDetrypt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickDetrypt();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fragment_add_type_enter_file, "method 'clickFile'");
    viewFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickFile();
      }
    });
  }

  /**
   * Unbinding is one-time: target is nulled first, so a second call throws IllegalStateException.
   * Removing each listener drops the anonymous classes' hold on the fragment, so the views no
   * longer keep it alive.
   */
  @Override
  public void unbind() {
    AddTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;

    viewChar.setOnClickListener(null);
    viewChar = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
    viewEntrypt.setOnClickListener(null);
    viewEntrypt = null;
    viewDetrypt.setOnClickListener(null);
    viewDetrypt = null;
    viewFile.setOnClickListener(null);
    viewFile = null;
  }
}
