package com.lanrilia.pdf_two.widget.print;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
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
        setStyle(Typeface.BOLD, isBold);
    }

    public void setItalic(boolean isItalic) {
        setStyle(Typeface.ITALIC, isItalic);
    }

    public void setUnderline(boolean isUnderline) {
        removeSpans(UnderlineSpan.class, -1);
        if (isUnderline) {
            addSpan(new UnderlineSpan());
        }
    }

    public void setStreak(boolean isStreak) {
        removeSpans(StrikethroughSpan.class, -1);
        if (isStreak) {
            addSpan(new StrikethroughSpan());
        }
    }

    /**
     * @param size 字号（sp）
     */
    public void setFontSize(int size) {
        removeSpans(AbsoluteSizeSpan.class, -1);
        addSpan(new AbsoluteSizeSpan(size, true));
    }

    public void setFontColor(int color) {
        removeSpans(ForegroundColorSpan.class, -1);
        addSpan(new ForegroundColorSpan(color));
    }

    private void setStyle(int style, boolean on) {
        removeSpans(StyleSpan.class, style);
        if (on) {
            addSpan(new StyleSpan(style));
        }
    }

    private void addSpan(Object span) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (start < end) {
            getText().setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * 去掉选中范围内的某种样式，范围外的部分保留
     */
    private void removeSpans(Class<?> type, int style) {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        Editable text = getText();
        if (text == null || start >= end) {
            return;
        }
        for (Object span : text.getSpans(start, end, type)) {
            if (span instanceof StyleSpan && ((StyleSpan) span).getStyle() != style) {
                continue;
            }
            int spanStart = text.getSpanStart(span);
            int spanEnd = text.getSpanEnd(span);
            text.removeSpan(span);
            if (spanStart < start) {
                text.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            if (spanEnd > end) {
                text.setSpan(copy(span), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
    }

    private static Object copy(Object span) {
        if (span instanceof StyleSpan) {
            return new StyleSpan(((StyleSpan) span).getStyle());
        } else if (span instanceof AbsoluteSizeSpan) {
            return new AbsoluteSizeSpan(((AbsoluteSizeSpan) span).getSize(), ((AbsoluteSizeSpan) span).getDip());
        } else if (span instanceof ForegroundColorSpan) {
            return new ForegroundColorSpan(((ForegroundColorSpan) span).getForegroundColor());
        } else if (span instanceof StrikethroughSpan) {
            return new StrikethroughSpan();
        }
        return new UnderlineSpan();
    }

    public interface OnSelectChangeListener {
        void onFontStyleChang(FontStyle fontStyle);

        void onSelect(int start, int end);
    }
}
