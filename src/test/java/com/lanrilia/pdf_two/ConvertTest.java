/*
 * Drives each conversion screen end to end under Robolectric. A test writes its input into the
 * emulated external storage and starts the file list or conversion screen with the extras the app
 * itself uses. It then taps or picks the file, confirms, and waits through waitFor and next, which
 * poll while idling the main looper. The outputs under Download are opened with iText, PDFBox or
 * POI to check their text, sheets or pixels. checkSuccessScreen then checks the title, the preview
 * and the share intent. setUp must run before any screen is built, since it sets the server
 * address, the storage permission and FileProvider's roots.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.idle;
import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfStamper;
import com.itextpdf.text.pdf.PdfWriter;
import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.OfficePreviewActivity;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2PhotoActivity;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordActivity;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.PhotoDetailsActivity;
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccess2WordActivity;
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccessActivity;
import com.lanrilia.pdf_two.ui.main.activity.SwitchSuccessExcelActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Excel2PdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Pdf2ExcelActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.ExportTextAllActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.DecryptPdfActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The conversions through the server stand-in, each begun where the home tab's paywall hands
 * over (the list or the screen, started as its callers start it), up to the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ConvertTest {

    @Before
    public void setUp() throws Exception {
        // Must come first: besides starting the server once, each call sets the pdf_two.server
        // property, so screens built later in the test read this sandbox's address.
        AppTestSupport.server();
        // Granted before any activity is built, as the screens read and write external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Gives the app's static token the same value before every test.
        MyApplication.access_token = "";
        // ext only creates the parent folders, so this mkdirs is what creates the Download folder
        // itself.
        ext("Download").mkdirs();
        // FileProvider keeps the first test's storage root; each test here has its own
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // The field is private and static, so it is opened by reflection and read with a null
        // receiver; clearing it makes getUriForFile resolve its roots again.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void pdfToWord() throws Exception {
        // The first page holds two lines, split at '|', and the second page one line; the expected
        // Word text keeps the first page's lines apart with newlines.
        pdf("Documents/report.pdf", "Quarterly report|Revenue 100", "第二页 结论");
        // The list serves several conversions; the type extra chooses the next screen, here
        // Pdf2WordActivity, and pdf2excel or pdf2photo lead elsewhere below.
        Pdf2WordFileListActivity list = start(Pdf2WordFileListActivity.class, "type", "pdf2word");
        tap(list, "report.pdf");
        Pdf2WordActivity screen = next(list, Pdf2WordActivity.class);
        click(screen, R.id.btn_activity_pdf2_word_confirm);
        SwitchSuccess2WordActivity done = next(screen, SwitchSuccess2WordActivity.class);
        // The output name is the input's base name plus TOword.docx, so report.pdf becomes
        // reportTOword.docx.
        File out = ext("Download/word/reportTOword.docx");
        contains(docxText(out), "Quarterly report\nRevenue 100\n", "第二页 结论");
        checkSuccessScreen(done, out);
    }

    @Test
    public void pdfToExcel() throws Exception {
        pdf("Documents/report.pdf", "Quarterly report|Revenue 100", "第二页 结论");
        Pdf2WordFileListActivity list = start(Pdf2WordFileListActivity.class, "type", "pdf2excel");
        tap(list, "report.pdf");
        Pdf2ExcelActivity screen = next(list, Pdf2ExcelActivity.class);
        click(screen, R.id.btn_activity_pdf2_excel_confirm);
        SwitchSuccessExcelActivity done = next(screen, SwitchSuccessExcelActivity.class);
        // Here the suffix is _pdfTOexcel.xlsx, so report.pdf becomes report_pdfTOexcel.xlsx.
        File out = ext("Download/excel/report_pdfTOexcel.xlsx");
        try (Workbook wb = new XSSFWorkbook(new FileInputStream(out))) {
            // One sheet per PDF page and one row per line: page one fills rows 0 and 1 of sheet 0,
            // and page two fills row 0 of sheet 1.
            assertEquals(2, wb.getNumberOfSheets());
            assertEquals("Quarterly report", wb.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
            assertEquals("Revenue 100", wb.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
            assertEquals("第二页 结论", wb.getSheetAt(1).getRow(0).getCell(0).getStringCellValue());
        }
        checkSuccessScreen(done, out);
    }

    /** The app's own Word export writes OOXML under a .doc name; the Word list offers it. */
    @Test
    public void wordToPdfOfTheAppsOwnExport() throws Exception {
        // ExportTextAllActivity takes the text to export from the text_string extra.
        Intent text = new Intent().putExtra("text_string", "Meeting memo\n会议纪要");
        ExportTextAllActivity export = Robolectric.buildActivity(ExportTextAllActivity.class, text).setup().get();
        click(export, R.id.ll_export_text_word);
        // The latest dialog is the name prompt opened by the Word export click; the name typed
        // there becomes memo.doc.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.tv_dialog_export_text_desc)).setText("memo");
        dialog.findViewById(R.id.tv_dialog_mine_change_out_login_confirm).performClick();
        // Started with no extras, because start adds one only when given exactly a key and a
        // value.
        Word2PdfFileListActivity list = start(Word2PdfFileListActivity.class);
        tap(list, "memo.doc");
        Word2PdfActivity screen = next(list, Word2PdfActivity.class);
        click(screen, R.id.btn_activity_pdf2_word_confirm);
        SwitchSuccessActivity done = next(screen, SwitchSuccessActivity.class);
        // memo.doc becomes memoTOpdf.pdf under Download/pdf.
        File out = ext("Download/pdf/memoTOpdf.pdf");
        contains(pdfText(out), "Meeting memo", "会议纪要");
        checkSuccessScreen(done, out);
    }

    @Test
    public void excelToPdf() throws Exception {
        // Two rows in one sheet, with each tab splitting a row into cells, giving a 2 by 2 grid.
        sheet(new XSSFWorkbook(), "Documents/sales.xlsx", "Item\tQty", "苹果\t3");
        Excel2PdfFileListActivity list = start(Excel2PdfFileListActivity.class, "type", "excel2pdf");
        tap(list, "sales.xlsx");
        Excel2PdfActivity screen = next(list, Excel2PdfActivity.class);
        click(screen, R.id.btn_activity_excel2_pdf_confirm);
        SwitchSuccessActivity done = next(screen, SwitchSuccessActivity.class);
        // sales.xlsx becomes sales_excelTOpdf.pdf.
        File out = ext("Download/pdf/sales_excelTOpdf.pdf");
        contains(pdfText(out), "Item", "Qty", "苹果", "3");
        checkSuccessScreen(done, out);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pdfToImage() throws Exception {
        // The NATIVE graphics mode on this test lets rendered pages hold real pixels, which hasInk
        // and the OCR below read.
        pdf("Documents/report.pdf", "Page one", "第二页 结论");
        Pdf2WordFileListActivity list = start(Pdf2WordFileListActivity.class, "type", "pdf2photo");
        tap(list, "report.pdf");
        Pdf2PhotoActivity screen = next(list, Pdf2PhotoActivity.class);
        click(screen, R.id.btn_activity_pdf2_photo_confirm);
        PhotoDetailsActivity details = next(screen, PhotoDetailsActivity.class);
        ImageView photo = details.findViewById(R.id.iv_activity_photo_details);
        // The image arrives after the details screen is resumed, so its drawable is polled rather
        // than checked right after next.
        waitFor("the image", () -> photo.getDrawable() != null);
        File image = ext("Download/image/report_pdf转图片.png");
        BufferedImage png = ImageIO.read(image);
        assertTrue(png.getHeight() > 2 * png.getWidth()); // two A4 pages, one above the other
        // Each half of the image must hold a dark pixel, so both pages were drawn and neither is
        // blank.
        assertTrue(hasInk(png, 0, png.getHeight() / 2) && hasInk(png, png.getHeight() / 2, png.getHeight()));
        // The shown drawable must be exactly as wide as the saved PNG.
        assertEquals(png.getWidth(), photo.getDrawable().getIntrinsicWidth());
        // the Chinese reads back: drawn in a CJK font, not as empty boxes
        Process ocr = new ProcessBuilder("tesseract", image.getPath(), "stdout", "-l", "chi_sim", "--psm", "11").start();
        // Needs a tesseract executable with chi_sim data on the PATH. Spaces are stripped because
        // OCR output may separate the characters.
        contains(new String(ocr.getInputStream().readAllBytes(), "UTF-8").replace(" ", ""), "第二页结论");
    }

    @Test
    public void decryptPdf() throws Exception {
        // Builds a copy protected by 1234 under a name that carries the _加密 mark.
        File locked = encrypted("Documents/secret_加密.pdf");
        DecryptPdfActivity screen = start(DecryptPdfActivity.class);
        pick(screen, R.id.rl_activity_decrypt_pdf_switch_one, Uri.fromFile(locked));
        ((EditText) screen.findViewById(R.id.et_activity_decrypt_pdf_password)).setText("1234");
        click(screen, R.id.btn_activity_decrypt_pdf_confirm);
        // The toast is the only completion signal, so the wait polls its text.
        waitFor("下载成功", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the mark in the name, the output swaps it for _解密 and lies beside the input, giving
        // secret_解密.pdf.
        try (PDDocument d = PDDocument.load(ext("Documents/secret_解密.pdf"))) {
            assertFalse(d.isEncrypted());
            contains(new PDFTextStripper().getText(d), "Top secret");
        }

        // a name without the "_加密" mark: the result goes beside it, the original stays
        File unmarked = encrypted("Documents/minutes.pdf");
        // encrypted writes plain.pdf again before encrypting, and the same screen is reused for
        // this second run.
        pick(screen, R.id.rl_activity_decrypt_pdf_switch_one, Uri.fromFile(unmarked));
        // No password is typed again: the field still holds 1234 from the first run.
        click(screen, R.id.btn_activity_decrypt_pdf_confirm);
        waitFor("下载成功", () -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The input still opens as encrypted with 1234, so the decrypted copy did not replace it.
        assertTrue(new PdfReader(unmarked.getPath(), "1234".getBytes()).isEncrypted());
        // Without the mark, _解密 is appended to the base name: minutes.pdf gives minutes_解密.pdf.
        try (PDDocument d = PDDocument.load(ext("Documents/minutes_解密.pdf"))) {
            assertFalse(d.isEncrypted());
        }
    }

    /** A file picked in the conversion screen replaces the one the list passed in, or one removed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theFilePickedInTheScreenIsConverted() throws Exception {
        File first = pdf("Documents/first.pdf", "First file");
        File second = pdf("Documents/second.pdf", "Second file");
        // Started with the first file in the path extra, the way a list starts it.
        Pdf2WordActivity screen = start(Pdf2WordActivity.class, "path", first.getPath());
        // a device's chooser answers with a content:// Uri
        pick(screen, R.id.rl_activity_word2_pdf_choose_file, FileProvider.getUriForFile(screen, "com.lanrilia.pdf_two.fileprovider", second));
        // Polls until the latest dialog is gone, so the confirm click comes only after the screen
        // has handled the picked Uri.
        waitFor("the picked file to be ready", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(screen, R.id.btn_activity_pdf2_word_confirm);
        next(screen, SwitchSuccess2WordActivity.class);
        contains(docxText(ext("Download/word/secondTOword.docx")), "Second file");
        // A missing firstTOword.docx shows that the path extra was replaced, not converted as
        // well.
        assertFalse(ext("Download/word/firstTOword.docx").exists());

        // started without a file, Word -> PDF and Excel -> PDF convert the one picked in the screen
        File memo = ext("Documents/memo.doc");
        // XWPFDocument writes OOXML even though the name ends in .doc, as the app's own export
        // does.
        try (XWPFDocument d = new XWPFDocument(); OutputStream o = new FileOutputStream(memo)) {
            d.createParagraph().createRun().setText("Picked memo");
            d.write(o);
        }
        Word2PdfActivity word = start(Word2PdfActivity.class);
        pick(word, R.id.rl_activity_word2_pdf_choose_file, FileProvider.getUriForFile(word, "com.lanrilia.pdf_two.fileprovider", memo));
        waitFor("the picked file to be ready", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(word, R.id.btn_activity_pdf2_word_confirm);
        File memoPdf = ext("Download/pdf/memoTOpdf.pdf");
        // The success screen's path extra must name exactly the output file.
        assertEquals(memoPdf.getPath(), next(word, SwitchSuccessActivity.class).getIntent().getStringExtra("path"));
        contains(pdfText(memoPdf), "Picked memo");
        File sales = sheet(new XSSFWorkbook(), "Documents/sales.xlsx", "Picked\tsheet");
        Excel2PdfActivity excel = start(Excel2PdfActivity.class);
        pick(excel, R.id.rl_activity_excel2_pdf_choose_file, FileProvider.getUriForFile(excel, "com.lanrilia.pdf_two.fileprovider", sales));
        // Unlike the Word and PDF screens above, no dialog wait comes before this confirm click.
        click(excel, R.id.btn_activity_excel2_pdf_confirm);
        next(excel, SwitchSuccessActivity.class);
        contains(pdfText(ext("Download/pdf/sales_excelTOpdf.pdf")), "Picked", "sheet");

        // PDF -> image: the file is removed, then one without an extension is picked (its copy in
        // the app's cache lies in a folder whose name has dots)
        File scan = pdf("Documents/scan", "Scanned page");
        // Started with first.pdf, which the delete button then removes before scan is picked.
        Pdf2PhotoActivity photo = start(Pdf2PhotoActivity.class, "path", first.getPath());
        click(photo, R.id.iv_activity_word2_pdf_file_delete);
        pick(photo, R.id.rl_activity_pdf2_photo_switch_one, FileProvider.getUriForFile(photo, "com.lanrilia.pdf_two.fileprovider", scan));
        // After the removal and the new pick, the confirm button must be enabled.
        assertTrue(photo.findViewById(R.id.btn_activity_pdf2_photo_confirm).isEnabled());
        click(photo, R.id.btn_activity_pdf2_photo_confirm);
        PhotoDetailsActivity details = next(photo, PhotoDetailsActivity.class);
        waitFor("the image", () -> ((ImageView) details.findViewById(R.id.iv_activity_photo_details)).getDrawable() != null);
        // No image named after first.pdf exists, so the removed file was not converted.
        assertFalse(ext("Download/image/first_pdf转图片.png").exists());
    }

    @Test
    public void refusedFilesAndWrongPasswordsShowTheFailure() throws Exception {
        // A .pdf name with plain text inside, which a PDF parser cannot read.
        File bad = ext("Documents/broken.pdf");
        Files.write(bad.toPath(), "not a pdf".getBytes());
        Pdf2WordActivity word = start(Pdf2WordActivity.class, "path", bad.getPath());
        click(word, R.id.btn_activity_pdf2_word_confirm);
        waitFor("转换失败", () -> "转换失败".equals(ShadowToast.getTextOfLatestToast()));
        // Runs pending main-looper work so the dialog's dismissal is applied before it is checked.
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // No success screen was started after the failure.
        assertNull(shadowOf(word).getNextStartedActivity());

        Pdf2PhotoActivity photo = start(Pdf2PhotoActivity.class, "path", bad.getPath());
        // The bad file still enables the confirm button; the failure shows only once the
        // conversion runs.
        assertTrue(photo.findViewById(R.id.btn_activity_pdf2_photo_confirm).isEnabled());
        click(photo, R.id.btn_activity_pdf2_photo_confirm);
        // This screen moves on to the details screen even on failure; that screen shows the
        // failure toast and no image.
        PhotoDetailsActivity details = next(photo, PhotoDetailsActivity.class);
        assertEquals("转换失败", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) details.findViewById(R.id.iv_activity_photo_details)).getDrawable());

        DecryptPdfActivity decrypt = start(DecryptPdfActivity.class);
        pick(decrypt, R.id.rl_activity_decrypt_pdf_switch_one, Uri.fromFile(encrypted("Documents/secret_加密.pdf")));
        ((EditText) decrypt.findViewById(R.id.et_activity_decrypt_pdf_password)).setText("4321");
        // The wrong password 4321 against a file locked with 1234 must leave no decrypted output.
        click(decrypt, R.id.btn_activity_decrypt_pdf_confirm);
        waitFor("密码错误", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ext("Documents/secret_解密.pdf").exists());
    }

    /** The title names the file; "查看" opens it in the preview; "分享" offers it through the FileProvider. */
    private static void checkSuccessScreen(Activity done, File out) throws Exception {
        // done is the activity that starts both the preview and the share, so every started intent
        // is read from its shadow.
        assertEquals(out.getName(), ((TextView) done.findViewById(R.id.tv_activity_switch_success_file_name)).getText().toString());
        click(done, R.id.btn_activity_switch_success_enter_file);
        OfficePreviewActivity preview = next(done, OfficePreviewActivity.class);
        assertEquals(out.getPath(), preview.getIntent().getStringExtra("path"));
        // The preview puts its reader as the first child of layout_content, and the reader's first
        // child is the header text.
        ViewGroup reader = (ViewGroup) ((ViewGroup) preview.findViewById(R.id.layout_content)).getChildAt(0);
        assertTrue(((TextView) reader.getChildAt(0)).getText().toString().startsWith("文件：" + out.getName()));
        click(done, R.id.btn_activity_switch_success_enter_share);
        // Sharing goes through a chooser, so the send intent is the chooser's EXTRA_INTENT.
        Intent send = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Querying the content Uri goes through the FileProvider, whose display name and size must
        // match the output file.
        try (Cursor c = done.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            assertEquals(out.getName(), c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(out.length(), c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    /**
     * Any other count of strings starts the screen with an empty intent; setup() takes the
     * activity through create, start and resume.
     */
    private static <T extends Activity> T start(Class<T> type, String... extra) {
        Intent intent = new Intent();
        if (extra.length == 2) {
            intent.putExtra(extra[0], extra[1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // idle runs what the click posted to the main looper before the caller checks the result.
        idle();
    }

    /** Taps the list row that names the file, once the list has found it. */
    private static void tap(Activity list, String name) {
        // The three file lists used here share this RecyclerView id, so one helper serves them
        // all.
        RecyclerView rv = list.findViewById(R.id.rv_activity_file_word);
        View[] row = new View[1];
        waitFor(name + " in the list", () -> {
            // Only laid-out children are searched, so the row must be on screen; contentEquals
            // compares the CharSequence text with the name.
            for (int i = 0; i < rv.getChildCount(); i++) {
                TextView t = rv.getChildAt(i).findViewById(R.id.tv_file_name);
                if (t != null && name.contentEquals(t.getText())) {
                    row[0] = rv.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        row[0].performClick();
        idle();
    }

    /** Clicks the view that opens the system chooser and answers it with the Uri. */
    private static void pick(Activity a, int id, Uri uri) {
        click(a, id);
        // If the click started no activity for result this is null and the test fails; otherwise
        // its intent is the chooser.
        Intent chooser = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // receiveResult hands RESULT_OK and the Uri as data to the activity's result callback, as
        // a finished chooser would.
        shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        idle();
    }

    private static File ext(String rel) {
        // Only the parent folders are created; writing the file is left to the caller.
        File f = new File(Environment.getExternalStorageDirectory(), rel);
        f.getParentFile().mkdirs();
        return f;
    }

    /** A PDF with one page per argument, lines split at '|', in a font that shows Chinese. */
    private static File pdf(String rel, String... pages) throws Exception {
        File f = ext(rel);
        Document doc = new Document();
        PdfWriter.getInstance(doc, new FileOutputStream(f));
        doc.open();
        // STSong-Light with UniGB-UCS2-H is an iText CJK font, used without embedding, so Chinese
        // lines get glyphs; it needs iText's Asian font resources on the classpath.
        Font font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 14);
        for (String page : pages) {
            // newPage on the still-empty first page adds no blank page, so n arguments give n
            // pages.
            doc.newPage();
            // The pipe is escaped because a bare '|' is alternation in a regex; "a|b" gives the
            // lines a and b.
            for (String line : page.split("\\|")) {
                doc.add(new Paragraph(line, font));
            }
        }
        // Closing the document writes the PDF out and, by iText's default, closes the writer's
        // stream too.
        doc.close();
        return f;
    }

    /** The app's own encryption (EncryptPdfActivity): AES-128, user and owner password "1234". */
    private static File encrypted(String rel) throws Exception {
        // Writes Documents/plain.pdf on every call and encrypts that, so later calls overwrite it.
        File plain = pdf("Documents/plain.pdf", "Top secret");
        File f = ext(rel);
        PdfStamper stamper = new PdfStamper(new PdfReader(plain.getPath()), new FileOutputStream(f));
        stamper.setEncryption("1234".getBytes(), "1234".getBytes(), PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        stamper.close();
        return f;
    }

    /** A workbook with one sheet, one row per argument, cells split at tabs. */
    private static File sheet(Workbook wb, String rel, String... rows) throws Exception {
        File f = ext(rel);
        for (int r = 0; r < rows.length; r++) {
            // The first row creates sheet 表1 and later rows reuse sheet 0, so all rows land on one
            // sheet; with no rows, no sheet is created.
            Row row = (wb.getNumberOfSheets() == 0 ? wb.createSheet("表1") : wb.getSheetAt(0)).createRow(r);
            String[] cells = rows[r].split("\t");
            for (int c = 0; c < cells.length; c++) {
                // Every cell gets a string value, including numbers such as 3.
                row.createCell(c).setCellValue(cells[c]);
            }
        }
        try (OutputStream o = new FileOutputStream(f)) {
            wb.write(o);
        }
        // The workbook passed in is closed here, so callers must not use it afterwards.
        wb.close();
        return f;
    }

    private static String docxText(File f) throws Exception {
        try (XWPFDocument d = new XWPFDocument(new FileInputStream(f))) {
            return new XWPFWordExtractor(d).getText();
        }
    }

    private static String pdfText(File f) throws Exception {
        try (PDDocument d = PDDocument.load(f)) {
            return new PDFTextStripper().getText(d);
        }
    }

    private static void contains(String text, String... parts) {
        assertNotNull(text);
        for (String p : parts) {
            // Carriage returns are removed first, so parts written with \n also match text
            // extracted with \r\n line ends.
            assertTrue("no \"" + p + "\" in: " + text, text.replace("\r", "").contains(p));
        }
    }

    /**
     * Scans rows from fromY inclusive to toY exclusive. The low byte of getRGB is blue, and a
     * value under 128 counts as ink: white at 255 does not count, black at 0 does.
     */
    private static boolean hasInk(BufferedImage img, int fromY, int toY) {
        for (int y = fromY; y < toY; y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                if ((img.getRGB(x, y) & 0xff) < 128) {
                    return true;
                }
            }
        }
        return false;
    }
}
