/*
 * Connects ExportTextAllActivity's annotated fields and click methods to views in a given root.
 * The constructor finds each view by id, stores it in the activity field where there is one, and
 * keeps it in a view7f… field. It then installs a listener that calls the matching handler. unbind
 * reverses all of this and may run only once.
 */
package com.lanrilia.pdf_two.ui.main.activity.ocr;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class ExportTextAllActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. It becomes null after unbind, which is how a second unbind call is
     * detected.
     */
    private ExportTextAllActivity target;

    /**
     * These view fields are kept only so unbind can remove their listeners.
     */
    private View view7f09015a;

    private View view7f090159;

    private View view7f0901ab;

    private View view7f0901ad;

    private View view7f0901aa;

    private View view7f0901ac;

    private View view7f0901a9;

    private View view7f09007a;

    /**
     * Uses the window's decor view as the root, so lookups cover the whole activity window.
     */
    public ExportTextAllActivity_ViewBinding(ExportTextAllActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws when an id is missing from source, and castView throws when a view
     * has the wrong type. Each uses the description string to name the field or method in its
     * message.
     */
    public ExportTextAllActivity_ViewBinding(final ExportTextAllActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_activity_export_share_wx, "field 'ivShareWx' and method 'clickShareWx'");
        target.ivShareWx = Utils.castView(view, R.id.iv_activity_export_share_wx, "field 'ivShareWx'", ImageView.class);
        view7f09015a = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareWx();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_activity_export_share_qq, "field 'ivShareQq' and method 'clickShareQq'");
        target.ivShareQq = Utils.castView(view, R.id.iv_activity_export_share_qq, "field 'ivShareQq'", ImageView.class);
        view7f090159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickShareQq();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_text_pdf, "field 'llExportPdf' and method 'clickPdf'");
        target.llExportPdf = Utils.castView(view, R.id.ll_export_text_pdf, "field 'llExportPdf'", LinearLayout.class);
        view7f0901ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickPdf();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_text_word, "field 'llExportWord' and method 'clickWord'");
        target.llExportWord = Utils.castView(view, R.id.ll_export_text_word, "field 'llExportWord'", LinearLayout.class);
        view7f0901ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickWord();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_text_jpg, "field 'llExportJpg' and method 'clickJpg'");
        target.llExportJpg = Utils.castView(view, R.id.ll_export_text_jpg, "field 'llExportJpg'", LinearLayout.class);
        view7f0901aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickJpg();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_text_txt, "field 'llExportTxt' and method 'clickTxt'");
        target.llExportTxt = Utils.castView(view, R.id.ll_export_text_txt, "field 'llExportTxt'", LinearLayout.class);
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickTxt();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_export_text_copy, "field 'llExportCopy' and method 'clickCopy'");
        target.llExportCopy = Utils.castView(view, R.id.ll_export_text_copy, "field 'llExportCopy'", LinearLayout.class);
        view7f0901a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCopy();
            }
        });
        // The cancel button has a click method but no field, so only its view is stored, for
        // clearing its listener.
        view = Utils.findRequiredView(source, R.id.btn_activity_export_text_cancel, "method 'clickCancel'");
        view7f09007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ExportTextAllActivity target = this.target;
        // Clears target before touching anything else, so a repeated call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and listeners drops the references between the activity and its
        // views.
        target.ivShareWx = null;
        target.ivShareQq = null;
        target.llExportPdf = null;
        target.llExportWord = null;
        target.llExportJpg = null;
        target.llExportTxt = null;
        target.llExportCopy = null;

        // Each stored view loses its listener, so a later click no longer reaches the activity.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f090159.setOnClickListener(null);
        view7f090159 = null;
        view7f0901ab.setOnClickListener(null);
        view7f0901ab = null;
        view7f0901ad.setOnClickListener(null);
        view7f0901ad = null;
        view7f0901aa.setOnClickListener(null);
        view7f0901aa = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0901a9.setOnClickListener(null);
        view7f0901a9 = null;
        view7f09007a.setOnClickListener(null);
        view7f09007a = null;
    }
}
