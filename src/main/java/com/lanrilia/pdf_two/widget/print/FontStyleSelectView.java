/*
 * Four toggle buttons for bold, italic, underline and strikethrough. Each click flips the button's
 * selected state and then passes the new state to the host's OnFontPanelListener, so the button's
 * look matches whether the style is on.
 */
package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 样式按钮（粗体、斜体、下划线、删除线），再点一次取消
 */
public class FontStyleSelectView extends LinearLayout {
    Button btn_bold;
    Button btn_italic;
    Button btn_underline;
    Button btn_streak;

    public FontStyleSelectView(Context context) {
        super(context);
    }

    public FontStyleSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void btn_bold_click(View view) {
        FontStylePanel.OnFontPanelListener listener = toggle(view);
        if (listener != null) {
            listener.setBold(view.isSelected());
        }
    }

    void btn_italic_click(View view) {
        FontStylePanel.OnFontPanelListener listener = toggle(view);
        if (listener != null) {
            listener.setItalic(view.isSelected());
        }
    }

    void btn_underline_click(View view) {
        FontStylePanel.OnFontPanelListener listener = toggle(view);
        if (listener != null) {
            listener.setUnderline(view.isSelected());
        }
    }

    void btn_streak_click(View view) {
        FontStylePanel.OnFontPanelListener listener = toggle(view);
        if (listener != null) {
            listener.setStreak(view.isSelected());
        }
    }

    private FontStylePanel.OnFontPanelListener toggle(View view) {
        // The flip happens before the lookup and the call, so isSelected() in the callers already
        // reports the new state: a first click sends true, a second sends false.
        view.setSelected(!view.isSelected());
        return FontStylePanel.getListener(getContext());
    }
}
