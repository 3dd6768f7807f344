// Small working replacement for com.shy.poi.word2html.WordUtils (not served by any registry here); hands the work to Apache POI.
package com.shy.poi.word2html;

import android.content.Context;

import org.apache.poi.xwpf.usermodel.XWPFDocument;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Writes plain text as a Word (OOXML) document, one paragraph per line. */
public class WordUtils {
    private static WordUtils instance;

    public static synchronized WordUtils getInstance() {
        if (instance == null) {
            instance = new WordUtils();
        }
        return instance;
    }

    /** Returns true when the file at path was written. */
    public boolean writeWordDoc(Context context, String path, String text) {
        if (path == null || text == null) {
            return false;
        }
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (XWPFDocument doc = new XWPFDocument(); OutputStream out = new FileOutputStream(file)) {
            for (String line : text.split("\r\n|\r|\n", -1)) {
                doc.createParagraph().createRun().setText(line);
            }
            doc.write(out);
            return true;
        } catch (IOException | RuntimeException | LinkageError e) {
            return false;
        }
    }
}
