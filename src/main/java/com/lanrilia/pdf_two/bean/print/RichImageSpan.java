/*
 * An ImageSpan that draws a Bitmap and reports a separately supplied Uri as its source.
 */
package com.lanrilia.pdf_two.bean.print;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.style.ImageSpan;

public class RichImageSpan extends ImageSpan {
    private Uri mUri;

    public RichImageSpan(Context context, Bitmap bitmap, Uri uri) {
        super(context, bitmap);
        this.mUri = uri;
    }


    /**
     * A null uri passed to the constructor makes this throw NullPointerException.
     */
    @Override
    public String getSource() {
        return mUri.toString();
    }
}
