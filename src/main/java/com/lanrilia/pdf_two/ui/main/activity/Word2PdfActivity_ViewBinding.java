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

/**
 * Binds the activity's views and click handlers by id, and clears them again in unbind.
 */
public class Word2PdfActivity_ViewBinding implements Unbinder {
    private Word2PdfActivity target;

    /**
     * Each clickable view is kept so that unbind can detach its listener. The field names follow
     * the resource ids.
     */
    private View view7f090085;
    private View view7f090166;
    private View view7f090168;
    private View view7f090235;

    public Word2PdfActivity_ViewBinding(Word2PdfActivity target) {
        // Uses the window's decor view as the root, so all ids must be present in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public Word2PdfActivity_ViewBinding(final Word2PdfActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws at bind time if the layout lacks this id, which is why every id
        // listed here must exist.
        view = Utils.findRequiredView(source, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm' and method 'clickConfirm'");
        target.btnConfirm = Utils.castView(view, R.id.btn_activity_pdf2_word_confirm, "field 'btnConfirm'", Button.class);
        view7f090085 = view;
        // DebouncingOnClickListener drops a click that arrives while the previous one is still
        // being handled, which prevents double triggers.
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
        Word2PdfActivity target = this.target;
        // Calling unbind a second time throws, so it must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfirm = null;
        target.ivDelete = null;
        target.ivIcon = null;
        target.tvName = null;
        target.richEditText = null;

        // Detaching the listeners drops their references to the activity after unbinding.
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
