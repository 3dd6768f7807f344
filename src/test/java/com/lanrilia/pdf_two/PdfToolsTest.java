/*
 * Runs the tools tab's PDF screens and the text export screens on real files in external storage.
 * Results are read back with DocumentListsTest.pageText, which accepts a password, and with Apache
 * POI. setUp starts MainActivity, opens the tools tab and creates Download, under which outputs
 * land in pdf, doc, txt or jpg folders. open() clicks a tab entry and follows the screen it
 * starts. Work that finishes in the background is awaited through toast(); input refusals are
 * asserted straight after the click. confirmExport drives the name dialog that every export shows.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static com.lanrilia.pdf_two.DocumentListsTest.click;
import static com.lanrilia.pdf_two.DocumentListsTest.pageText;
import static com.lanrilia.pdf_two.DocumentListsTest.pdf;
import static com.lanrilia.pdf_two.DocumentListsTest.pick;
import static com.lanrilia.pdf_two.DocumentListsTest.sd;
import static com.lanrilia.pdf_two.DocumentListsTest.texts;
import static com.lanrilia.pdf_two.DocumentListsTest.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcel;
import android.widget.EditText;

import com.itextpdf.text.exceptions.BadPasswordException;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.ExportTextActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.ExportTextAllActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralPhotoActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.EncryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.MarketPdfActivity;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

/** The PDF tools of the tools tab (encrypt, watermark, extract text) and the text export screens. */
@RunWith(RobolectricTestRunner.class)
public class PdfToolsTest {
    /**
     * Built afresh in setUp for each test; open() starts every tool screen from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppTestSupport.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switches to the tools tab, so the entries that open() clicks exist in the activity's
        // views.
        click(main.findViewById(R.id.rl_main_menu_add_type));
        sd("Download").mkdirs(); // as on a device; the screens make only the last folder level
    }

    @Test
    public void encryptWritesAPdfThatOpensOnlyWithThePassword() throws Exception {
        // The pdf helper writes one page per string given, here a single page.
        File in = pdf("Download/secret.pdf", "Top secret figures");
        EncryptPdfActivity encrypt = open(R.id.ll_fragment_pdf_encry, EncryptPdfActivity.class);
        // The file is picked through the switch_one row here; toolsRefuseBadInput uses switch_two,
        // so both rows take a file.
        pick(encrypt, R.id.rl_activity_encrypt_pdf_switch_one, in);
        type(encrypt, R.id.et_activity_encrypt_pdf_password, "s3cret");
        type(encrypt, R.id.et_activity_encrypt_pdf_repassword, "s3cret");
        click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
        // Encryption finishes in the background, so the test polls for the success toast before
        // reading the output.
        toast("加密成功");

        // The output takes the input's base name plus a suffix and is written under Download/pdf.
        File out = sd("Download/pdf/secret_加密.pdf");
        // Page 1 opens with the password's bytes and still holds the original text.
        assertTrue(pageText(out, "s3cret".getBytes(), 1).contains("Top secret figures"));
        try {
            // Without the password, iText throws BadPasswordException; reaching fail() means the
            // file opened anyway.
            pageText(out, null, 1);
            fail("opened without the password");
        } catch (BadPasswordException expected) {
            // refused
        }
    }

    @Test
    public void watermarkPutsTheTextOnEveryPage() throws Exception {
        File in = pdf("Download/minutes.pdf", "First page", "Second page");
        MarketPdfActivity market = open(R.id.ll_fragment_pdf_logo, MarketPdfActivity.class);
        pick(market, R.id.ll_activity_market_pdf_switch_two, in);
        // The field with this id takes the watermark text on this screen.
        type(market, R.id.et_activity_market_pdf_password, "DRAFT");
        click(market.findViewById(R.id.btn_activity_market_pdf_confirm));
        toast("加水印成功");

        File out = sd("Download/pdf/minutes_水印.pdf");
        String[] pages = {"First page", "Second page"};
        // pageText numbers pages from 1, while the array starts at 0, hence pages[i - 1].
        for (int i = 1; i <= 2; i++) {
            String text = pageText(out, null, i);
            // Each page must hold both its own text and the watermark; the page text is the
            // failure message.
            assertTrue(text, text.contains(pages[i - 1]) && text.contains("DRAFT"));
        }
    }

    @Test
    public void toolsRefuseBadInput() throws Exception {
        File in = pdf("Download/a.pdf", "A");
        File notPdf = write("Download/a.txt", "plain text");
        EncryptPdfActivity encrypt = open(R.id.ll_fragment_pdf_encry, EncryptPdfActivity.class);
        // With no file picked, the toast comes straight from the click, so it is asserted without
        // polling.
        click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
        assertEquals("未选择文件", ShadowToast.getTextOfLatestToast());
        pick(encrypt, R.id.ll_activity_encrypt_pdf_switch_two, in);
        // A mismatched pair and an empty pair are both refused with the same toast.
        String[][] passwords = {{"abc", "abd"}, {"", ""}};
        for (String[] pw : passwords) {
            type(encrypt, R.id.et_activity_encrypt_pdf_password, pw[0]);
            type(encrypt, R.id.et_activity_encrypt_pdf_repassword, pw[1]);
            click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
            assertEquals("密码不同或者为空", ShadowToast.getTextOfLatestToast());
        }
        // Neither refused attempt may leave an output file.
        assertFalse(sd("Download/pdf/a_加密.pdf").exists());
        // A text file passes the form checks and fails only when processed, so its failure toast
        // arrives in the background.
        pick(encrypt, R.id.ll_activity_encrypt_pdf_switch_two, notPdf);
        type(encrypt, R.id.et_activity_encrypt_pdf_password, "abc");
        type(encrypt, R.id.et_activity_encrypt_pdf_repassword, "abc");
        click(encrypt.findViewById(R.id.btn_activity_encrypt_pdf_confirm));
        toast("加密失败");

        MarketPdfActivity market = open(R.id.ll_fragment_pdf_logo, MarketPdfActivity.class);
        pick(market, R.id.rl_activity_market_pdf_switch_one, in);
        // A single space is refused just as an empty field is.
        type(market, R.id.et_activity_market_pdf_password, " ");
        click(market.findViewById(R.id.btn_activity_market_pdf_confirm));
        assertEquals("密码不同或者为空", ShadowToast.getTextOfLatestToast());
        assertFalse(sd("Download/pdf/a_水印.pdf").exists());
        pick(market, R.id.rl_activity_market_pdf_switch_one, notPdf);
        type(market, R.id.et_activity_market_pdf_password, "DRAFT");
        click(market.findViewById(R.id.btn_activity_market_pdf_confirm));
        toast("加水印失败");
        assertFalse(sd("Download/pdf/a_水印.pdf").exists());

        CharPdfActivity extract = open(R.id.ll_fragment_pdf_text, CharPdfActivity.class);
        // A file named .pdf with non-PDF content fails at extraction, and no result screen is
        // started.
        pick(extract, R.id.rl_activity_char_pdf_switch_one, write("Download/b.pdf", "not a pdf"));
        click(extract.findViewById(R.id.btn_activity_char_pdf_confirm));
        assertEquals("提取文字失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(extract).getNextStartedActivity());
    }

    /** A text-heavy PDF: its text is more than a binder transaction (1 MB) can carry in an Intent. */
    @Test
    public void extractTextShowsCopiesAndExportsIt() throws Exception {
        // Each filler page is 300 six-letter words plus 299 spaces, 2,099 characters. Over 302
        // pages that is about 634,000 characters, roughly 1.27 MB as UTF-16 in a Parcel.
        String[] pages = new String[302];
        Arrays.fill(pages, String.join(" ", Collections.nCopies(300, "filler")));
        // Distinct first and last pages show that the whole document arrived, not just its start.
        pages[0] = "Dear reader";
        pages[301] = "Kind regards";
        File in = pdf("Download/letter.pdf", pages);
        CharPdfActivity extract = open(R.id.ll_fragment_pdf_text, CharPdfActivity.class);
        pick(extract, R.id.rl_activity_char_pdf_switch_one, in);
        click(extract.findViewById(R.id.btn_activity_char_pdf_confirm));
        GeneralActivity general = next(extract, GeneralActivity.class);
        assertEquals("pdfview", general.getIntent().getStringExtra("type"));
        GeneralPhotoActivity shown = next(general, GeneralPhotoActivity.class);
        assertTrue(general.isFinishing());
        // Both intents must stay under 1 MB, so neither can carry the 1.27 MB of text whole in its
        // extras.
        assertTrue(fitsABinderTransaction(general.getIntent()) && fitsABinderTransaction(shown.getIntent()));
        // Polls until the last page's text appears, then checks that the first page is there too.
        waitFor("the text", () -> String.join("", texts(shown.findViewById(R.id.rv_general_photo_text))).contains("Kind regards"));
        assertTrue(String.join("", texts(shown.findViewById(R.id.rv_general_photo_text))).contains("Dear reader"));

        // Copy must put the whole text, both first and last page, on the clipboard.
        click(shown.findViewById(R.id.iv_activity_copy));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard().contains("Dear reader") && clipboard().contains("Kind regards"));
        click(shown.findViewById(R.id.btn_activity_general_export));
        ExportTextActivity export = next(shown, ExportTextActivity.class);
        assertTrue(fitsABinderTransaction(export.getIntent()));
        // Exported as letter, the output goes to Download/pdf/letter.pdf, apart from the input
        // Download/letter.pdf.
        confirmExport("letter");
        toast("导出成功");
        assertTrue(pageText(sd("Download/pdf/letter.pdf"), null, 1).contains("Dear reader"));
    }

    @Test
    public void exportTextWritesAPdfAndSharesIt() throws Exception {
        // The text_string extra supplies the text to export.
        Intent intent = new Intent(main, ExportTextActivity.class).putExtra("text_string", "Meeting notes\n-----------------\n");
        ExportTextActivity export = Robolectric.buildActivity(ExportTextActivity.class, intent).setup().get();
        // Sharing before any export gives a toast, since there is no file yet.
        click(export.findViewById(R.id.iv_activity_export_share_wx));
        assertEquals("没有导出任何文件或者导出失败", ShadowToast.getTextOfLatestToast());
        confirmExport("notes");
        toast("导出成功");
        File out = sd("Download/pdf/notes.pdf");
        assertTrue(pageText(out, null, 1).contains("Meeting notes"));

        // After the export, sharing starts a chooser. The chooser wraps an ACTION_SEND whose
        // stream is a content Uri from the app's FileProvider authority.
        click(export.findViewById(R.id.iv_activity_export_share_qq));
        Intent chooser = shadowOf(export).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lanrilia.pdf_two.fileprovider", shared.getAuthority());
        assertTrue(shared.getPath().endsWith("/Download/pdf/notes.pdf"));
    }

    @Test
    public void exportTextAllWritesEachFormatAndCopies() throws Exception {
        String text = "Hello export\nSecond line";
        Intent intent = new Intent(main, ExportTextAllActivity.class).putExtra("text_string", text);
        ExportTextAllActivity export = Robolectric.buildActivity(ExportTextAllActivity.class, intent).setup().get();

        // Every format click opens the same name dialog. All four are named all and land in
        // separate pdf, doc, txt and jpg folders.
        click(export.findViewById(R.id.ll_export_text_pdf));
        confirmExport("all");
        toast("导出成功");
        assertTrue(pageText(sd("Download/pdf/all.pdf"), null, 1).contains("Hello export"));

        click(export.findViewById(R.id.ll_export_text_word));
        confirmExport("all");
        // The .doc file is opened with XWPFDocument, which reads the OOXML format. Paragraph 1
        // holding the second line shows that each text line becomes its own paragraph.
        try (XWPFDocument doc = new XWPFDocument(new FileInputStream(sd("Download/doc/all.doc")))) {
            assertEquals("Second line", doc.getParagraphs().get(1).getText());
        }

        click(export.findViewById(R.id.ll_export_text_txt));
        confirmExport("all");
        // The txt export must equal the input text exactly, byte for byte as UTF-8.
        assertEquals(text, new String(Files.readAllBytes(sd("Download/txt/all.txt").toPath()), StandardCharsets.UTF_8));

        click(export.findViewById(R.id.ll_export_text_jpg));
        confirmExport("all");
        Bitmap image = BitmapFactory.decodeFile(sd("Download/jpg/all.jpg").getPath());
        // Two short lines give a 670 by 66 pixel image.
        assertEquals(670, image.getWidth());
        assertEquals(66, image.getHeight());
        // Checked without polling, right after the JPG export's file has been decoded.
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast());

        click(export.findViewById(R.id.ll_export_text_copy));
        // Copy places exactly the exported text on the clipboard.
        assertEquals(text, clipboard());
    }

    /** The default text is wider than the image: it wraps onto a second line instead of being cut off. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportTextAllWrapsLongLinesInTheImage() throws Exception {
        // Built without a text_string extra, so the screen exports its default text.
        ExportTextAllActivity export = Robolectric.buildActivity(ExportTextAllActivity.class).setup().get();
        click(export.findViewById(R.id.ll_export_text_jpg));
        confirmExport("wrapped");
        Bitmap image = BitmapFactory.decodeFile(sd("Download/jpg/wrapped.jpg").getPath());
        // The wrapped image keeps the 66-pixel height, so the second line must fit inside it.
        assertEquals(66, image.getHeight());
        boolean ink = false;
        // Scans row 35 from x = 20 to 199 for any pixel whose red channel is below 128. Dark ink
        // there, on the white background, marks the wrapped second line.
        for (int x = 20; x < 200; x++) {
            ink |= Color.red(image.getPixel(x, 35)) < 128;
        }
        assertTrue("no second line", ink);
    }

    /**
     * Clicks an entry on the tools tab of main and returns the screen it started.
     */
    private <T extends Activity> T open(int entry, Class<T> type) {
        click(main.findViewById(entry));
        return next(main, type);
    }

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast equals the text; the label names the wait for waitFor.
     */
    private static void toast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The export dialog: checks its default name, types the file name and confirms. */
    private static void confirmExport(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        EditText desc = dialog.findViewById(R.id.tv_dialog_export_text_desc);
        // The default name must be a fixed prefix followed by two-digit groups in the shape NN-NN
        // NN:NN:NN.
        assertTrue(desc.getText().toString().matches("新建文档\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        desc.setText(name);
        // The confirm button's id is used as it is named in the dialog layout.
        click(dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm));
    }

    /**
     * Serialises the intent into a Parcel and measures its data size. It must stay strictly under
     * 1,048,576 bytes (1024 × 1024). The Parcel is recycled before returning.
     */
    private static boolean fitsABinderTransaction(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
        return size < 1024 * 1024;
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns the first item of the primary clip; with an empty clipboard this throws
        // NullPointerException.
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
