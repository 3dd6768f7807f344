/*
 * Binds the three font-size buttons inside a FontSizeSelectView to that view's fields, and sends
 * each button's click to the matching handler on the same view. The constructor looks up each
 * button under source, stores it on target, keeps a private reference to it and attaches a click
 * listener. unbind undoes these steps and may run only once, because a second call throws.
 */
package com.lanrilia.pdf_two.widget.print;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

/**
 * 字体按钮
 */
public class FontSizeSelectView_ViewBinding implements Unbinder  {

    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    private FontSizeSelectView target;

    private View view2131296545;
    private View view2131296547;
    private View view2131296544;

    /**
     * Uses the view itself as the search root, so the buttons must be its descendants.
     */
    public FontSizeSelectView_ViewBinding(FontSizeSelectView target) {
        this(target, target);
    }

    public FontSizeSelectView_ViewBinding(final FontSizeSelectView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if no view with this id exists under source, and puts the quoted
        // field and method description in the message. A layout without the button therefore fails
        // here, not on the first click.
        view = Utils.findRequiredView(source, R.id.btn_font_size_small, "field 'btn_font_size_small' and method 'btn_font_size_small_onClick'");
        // castView throws if the found view is not a Button.
        target.btn_font_size_small = Utils.castView(view, R.id.btn_font_size_small, "field 'btn_font_size_small'", Button.class);
        // Kept so unbind can detach this listener after target's field has been cleared.
        view2131296545 = view;
        // The debouncing listener ignores a click that arrives before the previous one's handling
        // has been reset, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_font_size_small_onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_font_size_normal, "field 'btn_font_size_normal' and method 'btn_font_size_normal_onClick'");
        target.btn_font_size_normal = Utils.castView(view, R.id.btn_font_size_normal, "field 'btn_font_size_normal'", Button.class);
        view2131296547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_font_size_normal_onClick();
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_font_size_big, "field 'btn_font_size_big' and method 'btn_font_size_big_onClick'");
        target.btn_font_size_big = Utils.castView(view, R.id.btn_font_size_big, "field 'btn_font_size_big'", Button.class);
        view2131296544 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_font_size_big_onClick();
            }
        });



    }

    @Override
    public void unbind() {
        FontSizeSelectView target = this.target;
        // A second unbind fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_font_size_small = null;
        target.btn_font_size_normal = null;
        target.btn_font_size_big = null;


        // Removing the listener drops the anonymous class's reference to target, which the button
        // would otherwise keep reachable.
        view2131296545.setOnClickListener(null);
        view2131296545 = null;

        view2131296547.setOnClickListener(null);
        view2131296547 = null;

        view2131296544.setOnClickListener(null);
        view2131296544 = null;

    }
}
