// Plain stand-in for the pdfview-android PDF renderer: shows page 1 through android.graphics.pdf.PdfRenderer when it can, else the file name.
package com.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/** Preview of a PDF file: its first page as an image, or its name when the page cannot be drawn. */
public class PDFView extends FrameLayout {
    private static final int MAX_SIDE = 2048;
    private final ImageView page;
    private final TextView label;
    private File file;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PDFView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setAdjustViewBounds(true);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PDFView fromFile(File file) {
        this.file = file;
        return this;
    }

    public PDFView show() {
        page.setImageDrawable(null);
        label.setText(null);
        if (file == null) {
            label.setText("没有文件");
            return this;
        }
        Bitmap bitmap = renderFirstPage(file);
        if (bitmap != null) {
            page.setImageBitmap(bitmap);
        } else {
            label.setText(file.getName());
        }
        return this;
    }

    private static Bitmap renderFirstPage(File file) {
        ParcelFileDescriptor fd = null;
        PdfRenderer renderer = null;
        PdfRenderer.Page first = null;
        try {
            fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fd);
            if (renderer.getPageCount() == 0) {
                return null;
            }
            first = renderer.openPage(0);
            float scale = Math.min(2f, (float) MAX_SIDE / Math.max(first.getWidth(), first.getHeight()));
            int w = Math.max(1, Math.round(first.getWidth() * scale));
            int h = Math.max(1, Math.round(first.getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            first.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception | LinkageError e) {
            return null;
        } finally {
            try {
                if (first != null) {
                    first.close();
                }
                if (renderer != null) {
                    renderer.close();
                }
                if (fd != null) {
                    fd.close();
                }
            } catch (Exception | LinkageError ignored) {
                // nothing more to release
            }
        }
    }
}
