/*
 * Holds text style settings as public mutable fields, with shared color and size constants that
 * callers can assign into them.
 */
package com.lanrilia.pdf_two.bean.print;

public class FontStyle {
    //颜色
    public static final String BLACK = "#FF212121";
    public static final String BLUE = "#FF007AFF";
    public static final String RED = "#FFF64C4C";
    public static final String GREY = "#FF878787";

    /**
     * These size constants are plain ints with no unit attached here; fontSize stays 0 until one
     * is assigned.
     */
    public static final int BIG = 18;
    public static final int NORMAL = 16;
    public static final int SMALL = 14;

    /**
     * 字体大小
     */
    public int fontSize;

    /**
     * 是否斜体
     */
    public boolean isItalic;

    /**
     * 是否粗体
     */
    public boolean isBold;

    /**
     * 是否有删除线
     */
    public boolean isStreak;

    /**
     * 是否有下划线
     */
    public boolean isUnderline;

    /**
     * 字体颜色
     */
    public int color;
}
