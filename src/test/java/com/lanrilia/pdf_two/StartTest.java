/*
 * Drives the app's start under Robolectric: the first-run consent dialog in InitActivity, the
 * hand-off through SplashActivity to MainActivity, refusal, later starts that skip the dialog, and
 * the five bottom tabs. Before every test, setUp gets the shared AppServer from AppTestSupport and
 * grants storage and phone-state permissions. Consent is tracked by the boolean preference
 * "frist_enter_main_private_agree", which one test reads after agreeing and another presets. The
 * activity chain is followed with AppTestSupport.next.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.InitActivity;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.ui.main.activity.SplashActivity;
import com.lanrilia.pdf_two.ui.main.fragment.ExcelFragment;
import com.lanrilia.pdf_two.ui.main.fragment.MineFragment;
import com.lanrilia.pdf_two.ui.main.fragment.NewAddTypeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.NewHomeFragment;
import com.lanrilia.pdf_two.ui.main.fragment.PowerPointFragment;
import com.lanrilia.pdf_two.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Start: consent dialog, splash, main screen, and the bottom tabs and their highlight. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // The result is unused here, so the call runs only so that the server is obtained before
        // any screen is built.
        AppTestSupport.server();
        // These are granted before any activity exists, so the app's checks for these two
        // permissions already succeed when the screens start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void firstStartAsksConsentThenReachesTheHomeTab() {
        // setup() runs create, start and resume, so the consent dialog is already showing when the
        // next line fetches it.
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());

        // Agreeing must do two things, store the consent flag and move on to SplashActivity; the
        // lines below check each.
        consent.findViewById(R.id.tv_dialog_main_first_like_tip_confirm).performClick();

        // The key is copied verbatim from the app and must match exactly, or this reads a
        // preference that was never written.
        assertTrue(PreferenceUtils.getBoolean(MyApplication.context, "frist_enter_main_private_agree", false));
        SplashActivity splash = next(init, SplashActivity.class);
        MainActivity main = next(splash, MainActivity.class);
        // Splash must finish itself once MainActivity starts, so it is not left beneath the main
        // screen.
        assertTrue(splash.isFinishing());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(NewHomeFragment.TAG);
        assertTrue(home instanceof NewHomeFragment);
        // Home must be the fragment registered under NewHomeFragment.TAG and also be visible when
        // the main screen first appears.
        assertTrue(home.isVisible());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Cancel must finish InitActivity without starting any other screen; the two asserts check
        // each half.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_main_first_like_tip_cancel).performClick();
        assertTrue(init.isFinishing());
        assertNull(shadowOf(init).getNextStartedActivity());
    }

    @Test
    public void laterStartsSkipTheDialog() {
        // Presetting the consent flag reproduces a user who agreed on an earlier start.
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "frist_enter_main_private_agree", true);
        InitActivity init = Robolectric.buildActivity(InitActivity.class).setup().get();
        // A null latest dialog means no dialog at all was created during this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(SplashActivity.class.getName(),
                shadowOf(init).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTabShowsItsOwnFragment() {
        // MainActivity is built directly, skipping consent and splash, since only the tabs are
        // under test.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The five arrays are parallel, so index i in each describes the same tab and they must
        // stay in one order; for example, index 0 is the market tab, which must show ExcelFragment
        // with icon_main_market_press.
        int[] tabs = {R.id.rl_main_menu_market, R.id.rl_main_menu_data, R.id.rl_main_menu_add_type,
                R.id.rl_main_menu_three, R.id.rl_main_menu_one};
        Class<?>[] shown = {ExcelFragment.class, PowerPointFragment.class, NewAddTypeFragment.class,
                MineFragment.class, NewHomeFragment.class};
        int[] texts = {R.id.tv_main_menu_market, R.id.tv_main_menu_data, R.id.tv_main_menu_add_type,
                R.id.tv_main_menu_three, R.id.tv_main_menu_one};
        int[] icons = {R.id.iv_main_menu_market, R.id.iv_main_menu_data, R.id.iv_main_menu_add_type,
                R.id.iv_main_menu_three, R.id.iv_main_menu_one};
        int[] pressed = {R.drawable.icon_main_market_press, R.drawable.icon_main_data_press,
                R.drawable.icon_main_add_type_press_white, R.drawable.icon_main_mine_press, R.drawable.icon_main_information_press};
        // A label counts as highlighted only if its colour equals main_color exactly.
        int selected = main.getResources().getColor(R.color.main_color);
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Pending main-thread work is run first, so the fragment switch has finished before
            // the checks.
            AppTestSupport.idle();
            for (int j = 0; j < tabs.length; j++) {
                // only the chosen tab is highlighted
                assertEquals(j == i, ((TextView) main.findViewById(texts[j])).getCurrentTextColor() == selected);
                ImageView icon = main.findViewById(icons[j]);
                // getCreatedFromResId tells which drawable resource the icon came from; for
                // example, after clicking index 2 only icons[2] may carry
                // icon_main_add_type_press_white.
                assertEquals(j == i, shadowOf(icon.getDrawable()).getCreatedFromResId() == pressed[j]);
            }
            // Counting the visible fragments catches an earlier tab's fragment still showing next
            // to the new one.
            int visible = 0;
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    visible++;
                    assertEquals(shown[i], f.getClass());
                }
            }
            assertEquals(1, visible);
        }
        // The loop ends on the home tab, and from there Back must be consumed (true) without
        // finishing the activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(main.isFinishing());
    }
}
