/*
 * A row of small, normal and large font-size buttons that send the chosen FontStyle size to the
 * hosting screen through the panel listener.
 */
package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanrilia.pdf_two.bean.print.FontStyle;

/**
 * 字号按钮（小、中、大）
 */
public class FontSizeSelectView extends LinearLayout {
    Button btn_font_size_small;
    Button btn_font_size_normal;
    Button btn_font_size_big;

    public FontSizeSelectView(Context context) {
        super(context);
    }

    public FontSizeSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void btn_font_size_small_onClick() {
        setFontSize(FontStyle.SMALL);
    }

    void btn_font_size_normal_onClick() {
        setFontSize(FontStyle.NORMAL);
    }

    void btn_font_size_big_onClick() {
        setFontSize(FontStyle.BIG);
    }

    private void setFontSize(int size) {
        // The host is found from getContext(); when that context does not implement
        // OnFontPanelListener the click has no effect.
        FontStylePanel.OnFontPanelListener listener = FontStylePanel.getListener(getContext());
        if (listener != null) {
            listener.setFontSize(size);
        }
    }
}
