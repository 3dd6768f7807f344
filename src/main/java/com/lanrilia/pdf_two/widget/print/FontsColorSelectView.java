/*
 * A LinearLayout container for font colour options with just the standard view constructors.
 */
package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 字体颜色选项
 */
public class FontsColorSelectView extends LinearLayout {

    public FontsColorSelectView(Context context) {
        super(context);
    }

    public FontsColorSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
