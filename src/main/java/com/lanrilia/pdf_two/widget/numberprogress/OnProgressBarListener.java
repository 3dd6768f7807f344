package com.lanrilia.pdf_two.widget.numberprogress;

/**
 * A callback to return the current progress.
 *
 */
public interface OnProgressBarListener {

    void onProgressChange(int current, int max);
}
