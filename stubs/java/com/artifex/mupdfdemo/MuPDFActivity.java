// Plain stand-in for the MuPDF document renderer: no PDF is rendered; the screen says which file it was given.
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;

/** Shows, in text, the name, size and path of the document it was started with. */
public class MuPDFActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(16);
        text.setText(describe(getIntent()));
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private String describe(Intent intent) {
        String path = intent.getStringExtra("path");
        Uri data = intent.getData();
        if (path == null && data != null) {
            path = "file".equals(data.getScheme()) ? data.getPath() : data.toString();
        }
        if (path == null) {
            return "没有指定文件";
        }
        File file = new File(path);
        StringBuilder sb = new StringBuilder();
        sb.append("文件：").append(file.getName()).append('\n');
        if (file.isFile()) {
            sb.append("大小：").append(Formatter.formatFileSize(this, file.length())).append('\n');
        } else {
            sb.append("文件不存在").append('\n');
        }
        sb.append("路径：").append(path);
        return sb.toString();
    }
}
