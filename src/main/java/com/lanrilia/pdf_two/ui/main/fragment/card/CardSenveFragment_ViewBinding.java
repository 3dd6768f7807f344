/*
 * Binds CardSenveFragment on top of CardFragment_ViewBinding. The parent fills the inherited
 * mCardView, then this class fills the subclass field from the same R.id.cardView view and
 * attaches its own click listener.
 */
package com.lanrilia.pdf_two.ui.main.fragment.card;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class CardSenveFragment_ViewBinding extends CardFragment_ViewBinding {
  private CardSenveFragment target;

  private View view7f0900a8;

  public CardSenveFragment_ViewBinding(final CardSenveFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mCardView = Utils.castView(view = Utils.findRequiredView(source, R.id.cardView, "field 'mCardView' and method 'clickEnterCamera'"), R.id.cardView, "field 'mCardView'", CardView.class);
    view7f0900a8 = view;
    // The view holds one click listener, so this replaces the one set by the parent constructor.
    // Both listeners call the overridden clickEnterCamera anyway.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickEnterCamera();
      }
    });
  }

  @Override
  public void unbind() {
    CardSenveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardView = null;

    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;

    // Runs last so that the parent clears its field and listener too.
    super.unbind();
  }
}
