// Stands in for the app's server: a plain stand-in run on this machine, not the real server.
// This file: the upload endpoints (PDF -> docx/xlsx, doc(x)/xls(x) -> PDF, PDF -> one PNG,
// PDF decryption, OCR by the local tesseract command). Results are kept under a UUID for download.
package stub.server;

import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfWriter;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hwpf.HWPFDocument;
import org.apache.poi.poifs.filesystem.FileMagic;
import org.apache.poi.hwpf.extractor.WordExtractor;
import org.apache.poi.ss.usermodel.*;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.*;

final class Convert {
    private static final Set<String> OFFICE = Set.of("doc", "docx", "xls", "xlsx");
    private static final long MAX_PIXELS = 120_000_000L;

    /** A refusal whose message goes to the client as msg. */
    private static final class Failure extends Exception {
        Failure(String msg) {
            super(msg);
        }
    }

    private final File uploads, files;

    Convert(File root) {
        uploads = new File(root, "uploads");
        files = new File(root, "files");
        uploads.mkdirs();
        files.mkdirs();
    }

    /** A stored result, or null when the id or name is not one. */
    File result(String id, String name) {
        if (!id.matches("[0-9a-f-]{36}") || name.isEmpty() || name.contains("/") || name.contains("\\")
                || name.startsWith(".")) return null;
        File f = new File(new File(files, id), name);
        return f.isFile() ? f : null;
    }

    /** Handles one upload endpoint; base is "http://host[:port]" for the result URL. */
    Map<String, Object> handle(String path, Multipart form, String base) {
        boolean ocr = path.equals("/ocr/general");
        Multipart.Part file = form.part("file");
        File up = null;
        try {
            if (file == null || file.data.length == 0) throw new Failure("缺少文件");
            String id = UUID.randomUUID().toString(), ext = ext(file.fileName);
            up = new File(uploads, id + (ext.isEmpty() ? "" : "." + ext));
            Files.write(up.toPath(), file.data);
            if (ocr) return AppServer.reply("200", "识别成功", ocr(up));
            File dir = new File(files, id);
            String name;
            switch (path) {
                case "/app/office/pdfConvertOffice": {
                    String type = form.text("officeType");
                    if (!"docx".equals(type) && !"xlsx".equals(type)) throw new Failure("不支持的转换类型");
                    requirePdf(file.data);
                    name = "converted." + type;
                    if (type.equals("docx")) pdfToDocx(up, out(dir, name));
                    else pdfToXlsx(up, out(dir, name));
                    break;
                }
                case "/app/office/officeConvertPdf":
                    if (!OFFICE.contains(ext)) throw new Failure("不支持的文件类型");
                    name = "converted.pdf";
                    textToPdf(officeText(up, ext), out(dir, name));
                    break;
                case "/pdf/toImage":
                    requirePdf(file.data);
                    name = "pages.png";
                    pdfToPng(up, out(dir, name));
                    break;
                default: // "/pdf/decrypt"
                    requirePdf(file.data);
                    name = "decrypted.pdf";
                    String pw = form.text("password");
                    try (PDDocument d = PDDocument.load(up, pw == null ? "" : pw)) {
                        d.setAllSecurityToBeRemoved(true);
                        d.save(out(dir, name));
                    } catch (InvalidPasswordException e) {
                        throw new Failure("密码错误");
                    }
            }
            return AppServer.reply("200", "转换成功", Map.of("yunFilePath", base + "/files/" + id + "/" + name));
        } catch (Failure e) {
            return fail(ocr, e.getMessage());
        } catch (InvalidPasswordException e) {
            return fail(ocr, "PDF已加密，请先解密");
        } catch (Throwable e) {
            return fail(ocr, "文件无法处理");
        } finally {
            if (up != null) up.delete();
        }
    }

    private static Map<String, Object> fail(boolean ocr, String msg) {
        return AppServer.reply("500", msg, ocr ? "" : Map.of());
    }

    private static String ext(String fileName) {
        if (fileName == null) return "";
        int i = fileName.lastIndexOf('.');
        String e = i < 0 ? "" : fileName.substring(i + 1).toLowerCase();
        return e.matches("[a-z0-9]{1,8}") ? e : "";
    }

    private static File out(File dir, String name) {
        dir.mkdirs();
        return new File(dir, name);
    }

    private static void requirePdf(byte[] data) throws Failure {
        String head = new String(data, 0, Math.min(data.length, 1024), StandardCharsets.ISO_8859_1);
        if (!head.contains("%PDF-")) throw new Failure("不是PDF文件");
    }

    /** Drops characters that XML and fonts cannot carry; tabs stay. */
    private static String clean(String s) {
        return s.replaceAll("[\\p{Cntrl}&&[^\t]]", " ").stripTrailing();
    }

    private static List<List<String>> pdfPages(PDDocument d) throws IOException {
        PDFTextStripper st = new PDFTextStripper();
        List<List<String>> pages = new ArrayList<>();
        for (int i = 1; i <= d.getNumberOfPages(); i++) {
            st.setStartPage(i);
            st.setEndPage(i);
            String text = st.getText(d).strip();
            List<String> lines = new ArrayList<>();
            if (!text.isEmpty()) for (String l : text.split("\\R")) lines.add(clean(l));
            pages.add(lines);
        }
        return pages;
    }

    private static void pdfToDocx(File in, File out) throws IOException {
        try (PDDocument pdf = PDDocument.load(in); XWPFDocument doc = new XWPFDocument();
             OutputStream os = new FileOutputStream(out)) {
            boolean firstPage = true;
            for (List<String> lines : pdfPages(pdf)) {
                if (lines.isEmpty()) lines = List.of("");
                for (int i = 0; i < lines.size(); i++) {
                    XWPFParagraph p = doc.createParagraph();
                    if (i == 0 && !firstPage) p.setPageBreak(true);
                    p.createRun().setText(lines.get(i));
                }
                firstPage = false;
            }
            doc.write(os);
        }
    }

    private static void pdfToXlsx(File in, File out) throws IOException {
        try (PDDocument pdf = PDDocument.load(in); XSSFWorkbook wb = new XSSFWorkbook();
             OutputStream os = new FileOutputStream(out)) {
            List<List<String>> pages = pdfPages(pdf);
            if (pages.isEmpty()) pages.add(List.of());
            for (int p = 0; p < pages.size(); p++) {
                Sheet s = wb.createSheet("第" + (p + 1) + "页");
                List<String> lines = pages.get(p);
                for (int r = 0; r < lines.size(); r++) s.createRow(r).createCell(0).setCellValue(lines.get(r));
            }
            wb.write(os);
        }
    }

    /** The document's text as pages of lines: one page per sheet, cells tab-separated; read by content, not by name. */
    private static List<List<String>> officeText(File f, String ext) throws IOException {
        List<List<String>> pages = new ArrayList<>();
        try (InputStream in = FileMagic.prepareToCheckMagic(new FileInputStream(f))) {
            boolean word = ext.startsWith("doc");
            if (word && FileMagic.valueOf(in) == FileMagic.OLE2) {
                try (WordExtractor we = new WordExtractor(new HWPFDocument(in))) {
                    List<String> lines = new ArrayList<>();
                    for (String p : we.getParagraphText()) lines.add(clean(p));
                    pages.add(lines);
                }
            } else if (word) {
                try (XWPFDocument d = new XWPFDocument(in)) {
                    List<String> lines = new ArrayList<>();
                    for (IBodyElement e : d.getBodyElements()) {
                        if (e instanceof XWPFParagraph) lines.add(clean(((XWPFParagraph) e).getText()));
                        else if (e instanceof XWPFTable) {
                            for (XWPFTableRow row : ((XWPFTable) e).getRows()) {
                                List<String> cells = new ArrayList<>();
                                for (XWPFTableCell c : row.getTableCells()) cells.add(c.getText().replace('\n', ' '));
                                lines.add(clean(String.join("\t", cells)));
                            }
                        }
                    }
                    pages.add(lines);
                }
            } else {
                try (Workbook wb = WorkbookFactory.create(in)) {
                    DataFormatter fmt = new DataFormatter();
                    FormulaEvaluator ev = wb.getCreationHelper().createFormulaEvaluator();
                    for (Sheet s : wb) {
                        List<String> lines = new ArrayList<>();
                        for (Row row : s) {
                            List<String> cells = new ArrayList<>();
                            for (int c = 0; c < row.getLastCellNum(); c++) cells.add(cell(fmt, ev, row.getCell(c)));
                            lines.add(clean(String.join("\t", cells)));
                        }
                        pages.add(lines);
                    }
                }
            }
        }
        return pages;
    }

    private static String cell(DataFormatter fmt, FormulaEvaluator ev, Cell c) {
        try {
            return fmt.formatCellValue(c, ev);
        } catch (RuntimeException e) {
            return fmt.formatCellValue(c);
        }
    }

    /** Writes the lines with a font that shows Chinese; a new page per list. */
    private static void textToPdf(List<List<String>> pages, File out) throws Exception {
        Document doc = new Document(PageSize.A4, 40, 40, 40, 40);
        try (OutputStream os = new FileOutputStream(out)) {
            PdfWriter.getInstance(doc, os);
            doc.open();
            Font font = new Font(BaseFont.createFont("STSong-Light", "UniGB-UCS2-H", BaseFont.NOT_EMBEDDED), 11);
            boolean added = false;
            for (List<String> lines : pages) {
                if (added) doc.newPage();
                for (String l : lines) added |= doc.add(new Paragraph(l.isEmpty() ? " " : l.replace("\t", "    "), font));
            }
            if (!added) doc.add(new Paragraph(" ", font));
            doc.close();
        }
    }

    /** All pages at 100 dpi, stacked top to bottom in one PNG. */
    private static void pdfToPng(File in, File out) throws Exception {
        try (PDDocument d = PDDocument.load(in)) {
            if (d.getNumberOfPages() == 0) throw new Failure("PDF没有页面");
            PDFRenderer r = new PDFRenderer(d);
            List<BufferedImage> imgs = new ArrayList<>();
            int w = 0, h = 0;
            for (int i = 0; i < d.getNumberOfPages(); i++) {
                BufferedImage img = r.renderImageWithDPI(i, 100, ImageType.RGB);
                w = Math.max(w, img.getWidth());
                h += img.getHeight();
                if ((long) w * h > MAX_PIXELS) throw new Failure("页数过多");
                imgs.add(img);
            }
            BufferedImage all = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = all.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, w, h);
            int y = 0;
            for (BufferedImage img : imgs) {
                g.drawImage(img, 0, y, null);
                y += img.getHeight();
            }
            g.dispose();
            ImageIO.write(all, "png", out);
        }
    }

    /** Text recognised by the local tesseract command (simplified Chinese + English), trimmed. */
    private static String ocr(File img) throws Exception {
        ProcessBuilder pb = new ProcessBuilder("tesseract", img.getPath(), "stdout", "-l", "chi_sim+eng");
        pb.redirectError(ProcessBuilder.Redirect.DISCARD);
        pb.environment().put("OMP_THREAD_LIMIT", "1");
        Process p;
        try {
            p = pb.start();
        } catch (IOException e) {
            throw new Failure("识别服务不可用");
        }
        byte[] out = p.getInputStream().readAllBytes();
        if (!p.waitFor(120, TimeUnit.SECONDS)) {
            p.destroyForcibly();
            throw new Failure("识别超时");
        }
        if (p.exitValue() != 0) throw new Failure("图片无法识别");
        // tesseract puts spaces between Chinese characters; drop those
        return new String(out, StandardCharsets.UTF_8)
                .replaceAll("(?<=[\\u3000-\\u9fff\\uff00-\\uffef]) +(?=[\\u3000-\\u9fff\\uff00-\\uffef])", "")
                .replace("\f", "").trim();
    }
}
