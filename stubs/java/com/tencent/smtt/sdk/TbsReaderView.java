// Plain stand-in for the Tencent TBS document renderer: no document is rendered; the view says which file is shown.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

/** Names the file it is asked to open (name and size) instead of rendering it. */
public class TbsReaderView extends FrameLayout {
    private final TextView text;

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Any file type can be named, so every type is accepted. */
    public boolean preOpen(String fileExt, boolean download) {
        return true;
    }

    /** Reads "filePath" from the bundle and shows that file's name and size. */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        if (path == null || path.isEmpty()) {
            text.setText("没有指定文件");
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            text.setText("文件：" + file.getName() + "\n大小："
                    + Formatter.formatFileSize(getContext(), file.length()));
        } else {
            text.setText("文件不存在：" + file.getName());
        }
    }

    public void onStop() {
        text.setText(null);
    }
}
