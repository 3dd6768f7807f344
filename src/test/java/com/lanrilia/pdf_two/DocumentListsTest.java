/*
 * Checks the screens that list documents found on emulated external storage: which files appear,
 * their order, each row's texts and icon, search filtering, and which screen a tap opens. setUp
 * writes four listable files with falling modification times, plus a .txt file and a PDF in a dot
 * folder that none of the lists below show. Rows are read from the RecyclerView's laid-out
 * children through rows and texts, so the tall screen in the Config keeps every row laid out. The
 * static helpers are package-visible so other tools tests can use them.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.idle;
import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.mupdfdemo.MuPDFActivity;
import com.itextpdf.text.Document;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;
import com.lanrilia.pdf_two.ui.main.activity.HistoryActivity;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.OfficePreviewActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.WordListActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.TypeFileActivity;
import com.lanrilia.pdf_two.ui.main.fragment.ExcelFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The document lists: documents tab, history, file type list, PDF signing list, the Word to PDF list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class DocumentListsTest {
    /**
     * Base time in milliseconds for setLastModified; the offsets 3000, 2000, 1000 and 0 give
     * report, notes, plan, old as the newest-first order.
     */
    private static final long T = 1_700_000_000_000L;

    @Before
    public void setUp() throws Exception {
        // Sets the server address property before any activity is built.
        AppTestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        pdf("Download/report.pdf", "Quarterly report").setLastModified(T + 3000);
        write("Documents/notes.docx", "docx").setLastModified(T + 2000);
        write("Download/plan.xlsx", "xlsx").setLastModified(T + 1000);
        write("Download/old.doc", "doc").setLastModified(T);
        // These two files get no set time; neither appears in any row list expected below.
        write("Download/readme.txt", "not listed");
        write("Download/.cache/hidden.pdf", "not listed");
    }

    @Test
    public void documentsTabListsSearchesAndOpens() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This menu item shows the fragment registered under ExcelFragment.TAG, the documents tab.
        click(main.findViewById(R.id.rl_main_menu_market));
        View tab = main.getSupportFragmentManager().findFragmentByTag(ExcelFragment.TAG).getView();
        RecyclerView rv = tab.findViewById(R.id.rv_fragment_history);
        // Waits until exactly four rows hold steady and returns the shown texts of each row.
        List<List<String>> rows = rows(rv, 4);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        File report = sd("Download/report.pdf");
        // Each row reads name, modified time, formatted size and type label; the PDF's size goes
        // through Formatter because it depends on the written PDF.
        assertEquals(Arrays.asList("report.pdf", f.format(new Date(T + 3000)),
                Formatter.formatFileSize(main, report.length()), "普通PDF"), rows.get(0));
        // notes.docx holds the 4 bytes of "docx", shown as 4 B.
        assertEquals(Arrays.asList("notes.docx", f.format(new Date(T + 2000)), "4 B", "普通Word"), rows.get(1));
        assertEquals("普通Excel", rows.get(2).get(3));
        assertEquals("old.doc", rows.get(3).get(0));
        assertEquals(R.drawable.icon_word, icon(rv.getChildAt(1), R.id.iv_head));
        assertEquals(R.drawable.icon_new_excel, icon(rv.getChildAt(2), R.id.iv_head));

        EditText search = tab.findViewById(R.id.et_fragment_history);
        search.setText("plan");
        assertEquals("plan.xlsx", rows(rv, 1).get(0).get(0));
        search.setText("zzz");
        // With no match, the list holds one row that shows only the empty-state text.
        assertEquals(Arrays.asList(Arrays.asList("暂无文件")), rows(rv, 1));
        // Cancel clears the search field and brings back all four rows.
        click(tab.findViewById(R.id.tv_fragment_cancel));
        assertEquals("", search.getText().toString());
        assertEquals(4, rows(rv, 4).size());

        rv.getChildAt(0).performClick();
        MuPDFActivity viewer = next(main, MuPDFActivity.class);
        assertEquals(report.getAbsolutePath(), viewer.getIntent().getStringExtra("path"));
        assertEquals(Uri.fromFile(report), viewer.getIntent().getData());
        // A Word row opens OfficePreviewActivity instead.
        rv.getChildAt(1).performClick();
        assertEquals(sd("Documents/notes.docx").getAbsolutePath(),
                next(main, OfficePreviewActivity.class).getIntent().getStringExtra("path"));

        // the tab reloads when shown again
        pdf("Download/new.pdf", "New").setLastModified(T + 9000);
        // Leaving the tab and coming back reloads it: new.pdf, with the latest time of T + 9000,
        // heads five rows.
        click(main.findViewById(R.id.rl_main_menu_one));
        click(main.findViewById(R.id.rl_main_menu_market));
        assertEquals("new.pdf", rows(rv, 5).get(0).get(0));
    }

    @Test
    public void historyFromTheMineTabListsAndOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_main_menu_three));
        click(main.findViewById(R.id.ll_mine_private_history));
        HistoryActivity history = next(main, HistoryActivity.class);
        RecyclerView rv = history.findViewById(R.id.rv_fragment_history);
        assertEquals(Arrays.asList("report.pdf", "notes.docx", "plan.xlsx", "old.doc"), titles(rows(rv, 4)));
        ((EditText) history.findViewById(R.id.et_fragment_history)).setText("old");
        // Search filters by name, so "old" leaves only old.doc.
        assertEquals(Arrays.asList("old.doc"), titles(rows(rv, 1)));
        rv.getChildAt(0).performClick();
        assertEquals(sd("Download/old.doc").getAbsolutePath(),
                next(history, OfficePreviewActivity.class).getIntent().getStringExtra("path"));
    }

    @Test
    public void fileTypeListFromTheToolsTabListsSearchesAndOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rl_main_menu_add_type));
        click(main.findViewById(R.id.ll_fragment_pdf_file));
        TypeFileActivity list = next(main, TypeFileActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_fragment_history);
        assertEquals(Arrays.asList("report.pdf", "notes.docx", "plan.xlsx", "old.doc"), titles(rows(rv, 4)));
        // This list's icon sits in iv_file_icon, unlike the documents tab's iv_head.
        assertEquals(R.drawable.icon_pdf, icon(rv.getChildAt(0), R.id.iv_file_icon));
        ((EditText) list.findViewById(R.id.et_fragment_history)).setText("report");
        assertEquals(1, rows(rv, 1).size());
        rv.getChildAt(0).performClick();
        assertEquals(sd("Download/report.pdf").getAbsolutePath(),
                next(list, MuPDFActivity.class).getIntent().getStringExtra("path"));
    }

    @Test
    public void pdfSigningListShowsPdfsAndOpensThemOrAPickedFile() throws Exception {
        // The home tab entry is behind the paywall; the try begins at the list itself.
        WordListActivity list = Robolectric.buildActivity(WordListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_activity_file_word);
        // Only PDFs are listed here, and hidden.pdf in the dot folder is not among them.
        assertEquals(Arrays.asList("report.pdf"), titles(rows(rv, 1)));
        rv.getChildAt(0).performClick();
        assertEquals(sd("Download/report.pdf").getAbsolutePath(),
                next(list, MuPDFActivity.class).getIntent().getStringExtra("path"));

        // A file in a dot folder, which the list does not show, still opens when picked.
        File other = pdf("Download/.private/contract.pdf", "Contract");
        pick(list, R.id.btn_upload, other);
        MuPDFActivity viewer = next(list, MuPDFActivity.class);
        assertEquals(other.getAbsolutePath(), viewer.getIntent().getStringExtra("path"));
        assertEquals(Uri.fromFile(other), viewer.getIntent().getData());
    }

    @Test
    public void wordListShowsItsTypeAndOpensTheConversion() {
        Word2PdfFileListActivity words = Robolectric.buildActivity(Word2PdfFileListActivity.class).setup().get();
        RecyclerView rv = words.findViewById(R.id.rv_activity_file_word);
        // Only old.doc is listed here; notes.docx in Documents is not.
        assertEquals(Arrays.asList("old.doc"), titles(rows(rv, 1)));
        rv.getChildAt(0).performClick();
        // The intent is checked without building Word2PdfActivity: its class and the path extra.
        Intent started = shadowOf(words).getNextStartedActivity();
        assertEquals(Word2PdfActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(sd("Download/old.doc").getAbsolutePath(), started.getStringExtra("path"));
    }

    // ---- helpers shared by the tools tests ----

    static File sd(String rel) {
        return new File(Environment.getExternalStorageDirectory(), rel);
    }

    static File write(String rel, String text) throws Exception {
        File f = sd(rel);
        f.getParentFile().mkdirs();
        // The bytes are UTF-8, so the file length equals the string's byte count; "docx" gives 4
        // bytes.
        Files.write(f.toPath(), text.getBytes("UTF-8"));
        return f;
    }

    /** A PDF with one page per text. */
    static File pdf(String rel, String... pages) throws Exception {
        File f = sd(rel);
        f.getParentFile().mkdirs();
        Document doc = new Document();
        // try-with-resources closes the stream after doc.close has written the PDF.
        try (FileOutputStream out = new FileOutputStream(f)) {
            PdfWriter.getInstance(doc, out);
            doc.open();
            for (String page : pages) {
                doc.newPage();
                // Each text becomes one paragraph on its own page; unlike ConvertTest's helper, no
                // line splitting is done.
                doc.add(new Paragraph(page));
            }
            doc.close();
        }
        return f;
    }

    static String pageText(File pdf, byte[] password, int page) throws Exception {
        // page is 1-based, as iText numbers pages; the reader is closed in finally even when
        // extraction throws.
        PdfReader reader = new PdfReader(pdf.getPath(), password);
        try {
            return PdfTextExtractor.getTextFromPage(reader, page);
        } finally {
            reader.close();
        }
    }

    static void click(View v) {
        // performClick returns false when the view has no click listener, so the assertion proves
        // one is attached; idle then runs the work the click posted.
        assertTrue(v.performClick());
        idle();
    }

    /** Taps the view that opens the system chooser, checks it was opened, and answers it with the file. */
    static void pick(Activity activity, int viewId, File file) {
        click(activity.findViewById(viewId));
        // Unlike ConvertTest's pick, this takes the next started activity rather than one started
        // for result; receiveResult still answers it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser must wrap a GET_CONTENT request.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
    }

    /** The shown texts of each row once the list shows the given number of rows (and stays so: lists query twice). */
    static List<List<String>> rows(RecyclerView rv, int count) {
        List<List<String>> rows = new ArrayList<>();
        // Counts consecutive matching polls; three in a row are needed, and any mismatch resets
        // the count to 0.
        int[] steady = {0};
        waitFor(count + " rows", () -> {
            rows.clear();
            for (int i = 0; i < rv.getChildCount(); i++) {
                rows.add(texts(rv.getChildAt(i)));
            }
            // Both the laid-out children and the adapter's item count must equal count, so a list
            // that still has a reload pending is not taken too early.
            steady[0] = rows.size() == count && rv.getAdapter().getItemCount() == count ? steady[0] + 1 : 0;
            return steady[0] == 3;
        });
        return rows;
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // Only shown TextViews count, so hidden labels are left out; the depth-first walk keeps
        // the layout's child order.
        if (v instanceof TextView && v.isShown()) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return out;
    }

    private static List<String> titles(List<List<String>> rows) {
        List<String> out = new ArrayList<>();
        for (List<String> row : rows) {
            // The first shown text of each row is taken as its title, which in these lists is the
            // file name.
            out.add(row.get(0));
        }
        return out;
    }

    private static int icon(View row, int id) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, for comparison
        // with R.drawable ids.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
