/*
 * An EditText whose style setters wrap the current selection in Android text spans for bold,
 * italic, underline, strikethrough, absolute size and colour. Every setter goes through addSpan(),
 * which applies a span only to a non-empty selection.
 */
package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lanrilia.pdf_two.bean.print.FontStyle;

/**
 * 富文本输入框：样式作用于选中的文字
 */
public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBold(boolean isBold) {
        // Only true adds a span; false adds nothing and leaves existing spans in place.
        if (isBold) {
            addSpan(new StyleSpan(Typeface.BOLD));
        }
    }

    public void setItalic(boolean isItalic) {
        if (isItalic) {
            addSpan(new StyleSpan(Typeface.ITALIC));
        }
    }

    public void setUnderline(boolean isUnderline) {
        if (isUnderline) {
            addSpan(new UnderlineSpan());
        }
    }

    public void setStreak(boolean isStreak) {
        if (isStreak) {
            addSpan(new StrikethroughSpan());
        }
    }

    /**
     * @param size 字号（sp）
     */
    public void setFontSize(int size) {
        // The true flag marks the size as density-independent, so it is scaled by the screen
        // density.
        addSpan(new AbsoluteSizeSpan(size, true));
    }

    public void setFontColor(int color) {
        addSpan(new ForegroundColorSpan(color));
    }

    private void addSpan(Object span) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        // A bare cursor has start equal to end and gets no span. SPAN_EXCLUSIVE_INCLUSIVE makes
        // text typed right after the selection take the style, while text typed just before it
        // does not.
        if (start < end) {
            getText().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    public interface OnSelectChangeListener {
        void onFontStyleChang(FontStyle fontStyle);

        void onSelect(int start, int end);
    }
}
