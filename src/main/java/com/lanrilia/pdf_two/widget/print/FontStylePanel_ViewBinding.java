/*
 * Binds a FontStylePanel's image button to its field and sends that button's clicks to
 * btn_img_onClick. It also looks up the panel's three child selector views for style, size and
 * colour. Only the button gets a listener, so unbind detaches one listener and clears all four
 * fields.
 */
package com.lanrilia.pdf_two.widget.print;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanrilia.pdf_two.R;

/**
 * 字体选项卡
 */
public class FontStylePanel_ViewBinding implements Unbinder {

    private FontStylePanel target;

    /**
     * Holds the button so its listener can still be removed in unbind.
     */
    private View view2131296382;

    public FontStylePanel_ViewBinding(FontStylePanel target) {
        this(target, target);
    }

    public FontStylePanel_ViewBinding(final FontStylePanel target, View source) {
        this.target = target;

    View view;
        view = Utils.findRequiredView(source, R.id.btn_img, "field 'btn_img' and method 'btn_img_onClick'");
    target.btn_img = Utils.castView(view, R.id.btn_img, "field 'btn_img'", Button.class);
    view2131296382 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
            target.btn_img_onClick();
        }
    });

        // These selectors get no listener. findRequiredViewAsType finds each one and checks its
        // type, and throws if it is missing or of another class.
        target.cusView_fontStyle = Utils.findRequiredViewAsType(source, R.id.fontStyleSelectView, "field 'cusView_fontStyle'", FontStyleSelectView.class);
        target.cusView_fontSize = Utils.findRequiredViewAsType(source, R.id.fontSizeSelectView, "field 'cusView_fontSize'", FontSizeSelectView.class);
        target.cusView_fontColor = Utils.findRequiredViewAsType(source, R.id.fontColorSelectView, "field 'cusView_fontColor'", FontsColorSelectView.class);

    }

    @Override
    public void unbind() {
            FontStylePanel target = this.target;
    // Rejects a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_img = null;
        target.cusView_fontStyle = null;

        target.cusView_fontSize = null;

        target.cusView_fontColor = null;

        // Clearing the listener releases the anonymous class's hold on target.
        view2131296382.setOnClickListener(null);
    view2131296382 = null;

    }
}
