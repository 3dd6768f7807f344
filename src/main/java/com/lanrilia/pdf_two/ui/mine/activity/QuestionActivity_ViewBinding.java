/*
 * Binds the two input fields of QuestionActivity and routes the confirm and back views to
 * clickConfirm and back. unbind clears the fields and removes both listeners, and may run once.
 */
package com.lanrilia.pdf_two.ui.mine.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view7f09007f;

  private View view7f090168;

  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    // Both inputs must be present as EditText views; a missing id or a different type throws here.
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_desc, "field 'etDesc'", EditText.class);
    target.etContacts = Utils.findRequiredViewAsType(source, R.id.et_activity_mine_question_contacts, "field 'etContacts'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_activity_login_confirm, "method 'clickConfirm'");
    view7f09007f = view;
    // Debouncing drops a repeat tap that arrives before the previous click is handled, which
    // limits duplicate question requests from a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    view7f090168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call throw.
    this.target = null;

    target.etDesc = null;
    target.etContacts = null;

    view7f09007f.setOnClickListener(null);
    view7f09007f = null;
    view7f090168.setOnClickListener(null);
    view7f090168 = null;
  }
}
