/*
 * Wires Pdf2WordActivity's views for Butter Knife. The constructor looks up each required view in
 * the given root, stores it in the activity's fields, and attaches debouncing click listeners that
 * call clickConfirm, deleteFileChange, back and clickChooseFile. The views that carry listeners
 * are kept in fields so unbind can detach them and null every reference, after which the binding
 * cannot be used again.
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
import com.lanrilia.pdf_two.widget.print.RichEditText;

public class Pdf2WordActivity_ViewBinding implements Unbinder {
    private Pdf2WordActivity target;

    /**
     * Views holding click listeners, kept only so unbind can remove those listeners.
     */
    private View view7f090085;
    private View view7f090166;
    private View view7f090168;
    private View view7f090235;

    public Pdf2WordActivity_ViewBinding(Pdf2WordActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public Pdf2WordActivity_ViewBinding(final Pdf2WordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when the id
        // is missing from source.
        view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm' and method 'clickConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm'", Button.class);
        view7f090085 = view;
        // DebouncingOnClickListener drops clicks that arrive before the first one has been
        // handled, so a quick double tap calls clickConfirm once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete' and method 'deleteFileChange'");
        target.ivDelete = Utils.castView(view, R.id.iv_activity_word2_pdf_file_delete, "field 'ivDelete'", ImageView.class);
        view7f090166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteFileChange();
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_activity_word2_pdf_file_icon, "field 'ivIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_activity_word2_pdf_file_name, "field 'tvName'", TextView.class);
        target.richEditText = Utils.findRequiredViewAsType(source, R.id.richEditText, "field 'richEditText'", RichEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view7f090168 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_activity_word2_pdf_choose_file, "method 'clickChooseFile'");
        view7f090235 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickChooseFile();
            }
        });
    }

    @Override
    public void unbind() {
        Pdf2WordActivity target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.ivDelete = null;
        target.ivIcon = null;
        target.tvName = null;
        target.richEditText = null;

        // Removing the listeners keeps these views from holding the anonymous listeners, which
        // reference the activity.
        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f090166.setOnClickListener(null);
        view7f090166 = null;
        view7f090168.setOnClickListener(null);
        view7f090168 = null;
        view7f090235.setOnClickListener(null);
        view7f090235 = null;
    }
}
