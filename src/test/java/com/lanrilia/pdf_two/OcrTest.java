/*
 * Checks text recognition of photos end to end under Robolectric with native graphics, so bitmaps
 * hold real pixels that the server can read. image() renders words into a PNG on external storage.
 * Tests pick that PNG either on GeneralActivity or in CharPdfActivity's image mode. They then
 * follow started activities with AppTestSupport.next to GeneralPhotoActivity, where assertShows
 * polls the recognised text list. An image with no text must instead give a toast and start
 * nothing.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.next;
import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static com.lanrilia.pdf_two.DocumentListsTest.click;
import static com.lanrilia.pdf_two.DocumentListsTest.pick;
import static com.lanrilia.pdf_two.DocumentListsTest.sd;
import static com.lanrilia.pdf_two.DocumentListsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralPhotoActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/** OCR of a photo through the server stand-in (tesseract), from the home tab entry and from the text tool. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    @Before
    public void setUp() {
        // Called only for its setup effect; the returned server is not needed here.
        AppTestSupport.server();
        // Granted through the application's shadow, so the screens under test find storage
        // permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void homeTabOcrReadsAPickedPhoto() throws Exception {
        // With two lines the image is 700 by 440 pixels (160 + 140 × 2).
        File photo = image("DCIM/sign.png", "OPEN", "GARDEN");
        // The home tab entry is behind the paywall; the try begins at the screen it starts.
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class,
                new Intent().putExtra("type", "char")).setup().get();
        pick(general, R.id.btn_activity_general_choose, photo);
        // GeneralActivity forwards to GeneralPhotoActivity and finishes itself, passing the picked
        // file's absolute path in the "path" extra.
        GeneralPhotoActivity shown = next(general, GeneralPhotoActivity.class);
        assertTrue(general.isFinishing());
        assertEquals(photo.getAbsolutePath(), shown.getIntent().getStringExtra("path"));
        assertShows(shown, "OPEN", "GARDEN");
    }

    @Test
    public void textToolReadsAPickedImage() throws Exception {
        File photo = image("DCIM/note.png", "WATER", "STONE");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the tools tab first, so its text entry exists in the activity's views.
        click(main.findViewById(R.id.rl_main_menu_add_type));
        click(main.findViewById(R.id.ll_fragment_pdf_text));
        CharPdfActivity tool = next(main, CharPdfActivity.class);
        click(tool.findViewById(R.id.ll_activity_char_pdf_switch_two));
        Intent get = shadowOf(tool).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(Arrays.asList(get.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)).contains("image/*"));
        // After the switch, the image is still picked through the switch_one row.
        pick(tool, R.id.rl_activity_char_pdf_switch_one, photo);
        click(tool.findViewById(R.id.btn_activity_char_pdf_confirm));
        GeneralActivity general = next(tool, GeneralActivity.class);
        // This route sends type "photo", while the home entry above uses "char".
        assertEquals("photo", general.getIntent().getStringExtra("type"));
        assertShows(next(general, GeneralPhotoActivity.class), "WATER", "STONE");
    }

    @Test
    public void imageWithoutTextGivesAToast() throws Exception {
        // No lines gives a 700 by 160 image of plain white with no ink at all.
        File blank = image("DCIM/blank.png");
        GeneralActivity general = Robolectric.buildActivity(GeneralActivity.class,
                new Intent().putExtra("type", "photo").putExtra("path", blank.getPath())).setup().get();
        // Recognition replies asynchronously, so the test polls for the toast. Then it checks that
        // no screen was started and this one stays open.
        waitFor("the toast", () -> "未识别到文字".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(general).getNextStartedActivity());
        assertFalse(general.isFinishing());
    }

    private static void assertShows(GeneralPhotoActivity shown, String... words) {
        // Polls until the text list has at least one row, since the recognised text arrives after
        // the screen opens.
        waitFor("the recognised text", () -> !texts(shown.findViewById(R.id.rv_general_photo_text)).isEmpty());
        // Joining the rows with spaces makes the word checks independent of how the text is split
        // into rows.
        String text = String.join(" ", texts(shown.findViewById(R.id.rv_general_photo_text)));
        for (String word : words) {
            // The full joined text is the failure message, so a miss shows what was actually read.
            assertTrue(text, text.contains(word));
        }
        RecyclerView pic = shown.findViewById(R.id.rv_general_photo_pic);
        // The picture list must hold exactly one item, the photo itself.
        assertEquals(1, pic.getAdapter().getItemCount());
        assertFalse(texts(pic).contains("暂无文件"));
    }

    /** A white PNG with each word printed large in black on its own line. */
    private static File image(String rel, String... lines) throws Exception {
        // Height is 160 plus 140 per line. Baselines sit at 180 + 140 × i, so with two lines they
        // fall at 180 and 320, leaving 120 pixels below the last one.
        Bitmap bitmap = Bitmap.createBitmap(700, 160 + 140 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 96-pixel bold sans-serif text in black on white keeps the characters large and high in
        // contrast.
        paint.setTextSize(96);
        paint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 60, 180 + 140 * i, paint);
        }
        // sd() from DocumentListsTest resolves the relative path. mkdirs creates folders such as
        // DCIM if they are missing.
        File f = sd(rel);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, and Android ignores the quality argument for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
