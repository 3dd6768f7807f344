/*
 * A font options panel grouping the style, size and colour views with an insert-image button.
 * getListener() is the lookup the style and size views also use: none of them holds a listener,
 * each asks the context at click time, so the hosting activity receives the actions.
 */
package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * 字体选项卡（样式、字号、颜色、插入图片）
 */
public class FontStylePanel extends LinearLayout {
    Button btn_img;
    FontStyleSelectView cusView_fontStyle;
    FontSizeSelectView cusView_fontSize;
    FontsColorSelectView cusView_fontColor;

    public FontStylePanel(Context context) {
        super(context);
    }

    public FontStylePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    void btn_img_onClick() {
        OnFontPanelListener listener = getListener(getContext());
        if (listener != null) {
            listener.insertImg();
        }
    }

    /**
     * 所在页面实现了 OnFontPanelListener 时返回它
     */
    static OnFontPanelListener getListener(Context context) {
        // Returns null for any context that does not implement the interface, such as a wrapper
        // around the activity, so every caller checks for null.
        return context instanceof OnFontPanelListener ? (OnFontPanelListener) context : null;
    }

    public interface OnFontPanelListener {
        void setBold(boolean isBold);

        void setItalic(boolean isItalic);

        void setUnderline(boolean isUnderline);

        void setStreak(boolean isStreak);

        void insertImg();

        void setFontSize(int size);

        void setFontColor(int color);
    }
}
