// Plain stand-in for the pdfview-android PDF renderer: shows the file's name, draws no page.
package com.pdfview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.io.File;

/** Preview of a PDF file: its name. */
public class PDFView extends TextView {
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView show() {
        setText(file == null ? "没有文件" : file.getName());
        return this;
    }
}
