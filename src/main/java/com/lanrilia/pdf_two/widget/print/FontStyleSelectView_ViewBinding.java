/*
 * Binds the four text-style buttons of a FontStyleSelectView (bold, italic, underline and streak)
 * to its fields. Each button's click goes to the matching handler, which receives the clicked
 * view. The constructor repeats the same steps for every button: find it under source, cast it to
 * Button, store it on target, keep a private copy and attach a debouncing listener. unbind clears
 * the target fields, then detaches and drops each stored view's listener, and it throws if called
 * again.
 */
package com.lanrilia.pdf_two.widget.print;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

public class FontStyleSelectView_ViewBinding implements Unbinder {

    /**
     * Null after unbind, which is what the guard in unbind checks.
     */
    private FontStyleSelectView target;

    private View view2131296361;
    private View view2131296375;
    private View view2131296378;
    private View view2131296368;

    /**
     * Searches within the view itself, so all four buttons must be its descendants.
     */
    public FontStyleSelectView_ViewBinding(FontStyleSelectView target) {
        this(target, target);
    }

    public FontStyleSelectView_ViewBinding(final FontStyleSelectView target, View source) {
        this.target = target;

        View view;
        // Throws with the quoted field and method names if the layout has no view with this id.
        view = Utils.findRequiredView(source, R.id.btn_bold, "field 'btn_bold' and method 'btn_bold_click'");
        target.btn_bold = Utils.castView(view, R.id.btn_bold, "field 'btn_bold'", Button.class);
        view2131296361 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Unlike the size buttons, these handlers receive p0, the view that was clicked,
                // which here is the bold button itself.
                target.btn_bold_click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_italic, "field 'btn_italic' and method 'btn_italic_click'");
        target.btn_italic = Utils.castView(view, R.id.btn_italic, "field 'btn_italic'", Button.class);
        view2131296375 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_italic_click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_underline, "field 'btn_underline' and method 'btn_underline_click'");
        target.btn_underline = Utils.castView(view, R.id.btn_underline, "field 'btn_underline'", Button.class);
        // Each stored view lets unbind reach its listener without going through target.
        view2131296378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_underline_click(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_streak, "field 'btn_streak' and method 'btn_streak_click'");
        target.btn_streak = Utils.castView(view, R.id.btn_streak, "field 'btn_streak'", Button.class);
        view2131296368 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_streak_click(p0);
            }
        });



    }

    /**
     * Clears the target's fields before the listeners, and both steps depend on the private view
     * fields still being set.
     */
    @Override
    public void unbind() {
        FontStyleSelectView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Set to null before anything else, so any later call stops at the guard above.
        this.target = null;

        target.btn_bold = null;
        target.btn_italic = null;
        target.btn_underline = null;
        target.btn_streak = null;

        // Detaching the listener removes the last reference from the button back to target.
        view2131296361.setOnClickListener(null);
        view2131296361 = null;

        view2131296375.setOnClickListener(null);
        view2131296375 = null;

        view2131296378.setOnClickListener(null);
        view2131296378 = null;

        view2131296368.setOnClickListener(null);
        view2131296368 = null;

    }
}
