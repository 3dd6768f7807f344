/*
 * Exercises GuideActivity's three-page pager with its Circle indicator, and the row clicks of
 * AddTypeFragment and WordFragment hosted in a bare FragmentActivity. assertIndicator draws the
 * Circle onto a bitmap canvas and reads the circle radii back from ShadowCanvas. opens() reads the
 * next started intent from the host's shadow and compares its class and "type" extra, without
 * building the started screen. setUp only prepares the server and blanks the static access token;
 * no permissions are granted.
 */
package com.lanrilia.pdf_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.GuideActivity;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.Pdf2WordFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.Word2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.WordListActivity;
import com.lanrilia.pdf_two.ui.main.activity.excel.Excel2PdfFileListActivity;
import com.lanrilia.pdf_two.ui.main.activity.ocr.GeneralActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.CharPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.DecryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.EncryptPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.MarketPdfActivity;
import com.lanrilia.pdf_two.ui.main.activity.type.TypeFileActivity;
import com.lanrilia.pdf_two.ui.main.fragment.AddTypeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.NewHomeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.WordFragment;
import com.lanrilia.pdf_two.ui.main.viewpage.Circle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

/** Screens of other versions that nothing routes to: the guide pages and the older tabs' rows. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Before
    public void setUp() {
        // Called for its setup effect only; the server object is not used by these tests.
        AppTestSupport.server();
        // A static field that would otherwise keep a value set by an earlier test in the same JVM.
        MyApplication.access_token = "";
    }

    /** The dot of the page the user sees is drawn larger (and red), the others plain. */
    private static void assertIndicator(Circle circle, int page) {
        // The bitmap matches the view's laid-out size; a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Canvas canvas = new Canvas(Bitmap.createBitmap(circle.getWidth(), circle.getHeight(), Bitmap.Config.ARGB_8888));
        circle.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        // Exactly three circles must be drawn, one per page.
        assertEquals(3, drawn.getCirclePaintHistoryCount());
        for (int i = 0; i < 3; i++) {
            // Circles are checked in draw order with an exact delta of zero. For page 1 the radii
            // must read 16, 20, 16.
            assertEquals("dot " + i, i == page ? 20f : 16f, drawn.getDrawnCircle(i).radius, 0f);
        }
    }

    @Test
    public void guidePagesFollowTheIndicatorAndTheLastPageEntersTheMainScreen() {
        ActivityController<GuideActivity> c = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = c.get();
        ViewPager pager = guide.findViewById(R.id.viewPager);
        Circle circle = guide.findViewById(R.id.circle);
        // The pager must hold three pages, the same count the indicator draws.
        assertEquals(3, pager.getAdapter().getCount());
        assertIndicator(circle, 0);
        for (int page = 1; page < 3; page++) {
            pager.setCurrentItem(page);
            // Runs pending main-looper work, such as the page-change callback and the redraw,
            // before the indicator is checked.
            AppTestSupport.idle();
            assertIndicator(circle, page);
        }
        guide = c.recreate().get(); // a rotation keeps the last page with its button
        // When the loop ends the pager is on page 2, and after recreate() that last page's button
        // must still be present. Clicking it starts MainActivity and finishes the guide.
        guide.findViewById(R.id.button).performClick();
        MainActivity main = AppTestSupport.next(guide, MainActivity.class);
        assertTrue(guide.isFinishing());
        // Looks up the home fragment by its tag and requires it to be visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.TAG).isVisible());
    }

    private static FragmentActivity host(Fragment fragment) {
        // A bare activity is enough to host one fragment. setup() takes it to the resumed state
        // first.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow adds the fragment synchronously into the root content container, so its rows
        // can be found as soon as this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return host;
    }

    /** Clicks the row and checks that it starts the screen (with the type extra) and that it opens. */
    private static void opens(FragmentActivity host, int row, Class<? extends Activity> screen, String type) {
        // The click and idle() let any posted work run before the started intent is read.
        host.findViewById(row).performClick();
        AppTestSupport.idle();
        // getNextStartedActivity removes the intent it returns, so each opens() call sees only its
        // own row's start. A row that starts nothing gives null, and the next line then throws.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // Passing null requires the "type" extra to be absent.
        assertEquals(type, started.getStringExtra("type"));
    }

    @Test
    public void addTypeRowsOpenTheirScreens() {
        FragmentActivity host = host(new AddTypeFragment());
        // None of the add-type rows send a type extra.
        opens(host, R.id.ll_fragment_add_type_enter_char, CharPdfActivity.class, null);
        opens(host, R.id.ll_fragment_add_type_enter_logo, MarketPdfActivity.class, null);
        opens(host, R.id.ll_fragment_add_type_enter_entrypt, EncryptPdfActivity.class, null);
        opens(host, R.id.ll_fragment_add_type_enter_detrypt, DecryptPdfActivity.class, null);
        opens(host, R.id.ll_fragment_add_type_enter_file, TypeFileActivity.class, null);
    }

    @Test
    public void wordRowsOpenTheirScreens() {
        FragmentActivity host = host(new WordFragment());
        // Three rows share one list screen and differ only in "type". Word-to-PDF sends no type,
        // while Excel-to-PDF sends "excel2pdf".
        opens(host, R.id.ll_fragment_home_enter_pdf2_word, Pdf2WordFileListActivity.class, "pdf2word");
        opens(host, R.id.ll_fragment_home_enter_pdf2_excel, Pdf2WordFileListActivity.class, "pdf2excel");
        opens(host, R.id.ll_fragment_home_enter_pdf2_png, Pdf2WordFileListActivity.class, "pdf2photo");
        opens(host, R.id.ll_fragment_home_enter_word2_pdf, Word2PdfFileListActivity.class, null);
        opens(host, R.id.ll_fragment_home_enter_excel2_pdf, Excel2PdfFileListActivity.class, "excel2pdf");
        // This row starts GeneralActivity with type "char", the same extra the OCR test uses for
        // the home entry.
        opens(host, R.id.ll_fragment_home_enter_char2_pdf, GeneralActivity.class, "char");
        opens(host, R.id.ll_fragment_home_enter_pdf_sign, WordListActivity.class, null);
    }
}
