/*
 * Drives MainActivity under Robolectric against the AppServer from AppTestSupport.server() and
 * checks two things it does on start. It compares the server's release with the installed build,
 * showing an update dialog whose confirm button downloads the APK. It also posts a usage report.
 * setUp grants permissions, sets a preference flag and blanks the access token before any activity
 * is built. clearRelease runs before and after every test so a release placed by one test cannot
 * reach another through the same server object. One test swaps the RxJava IO scheduler, which
 * tearDown resets.
 */
package com.lanrilia.pdf_two;

import static com.lanrilia.pdf_two.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.os.Environment;
import android.widget.TextView;

import com.lanrilia.pdf_two.global.MyApplication;
import com.lanrilia.pdf_two.ui.main.activity.MainActivity;
import com.lanrilia.pdf_two.utils.DeviceIdUtil;
import com.lanrilia.pdf_two.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stub.server.AppServer;

/** Main screen on start: the update check and the usage report. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Gives each test a fresh folder for the APK files handed to placeRelease, and deletes it
     * after the test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private AppServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        // clearRelease below resets this server's release field by reflection, because the test
        // must start with no release.
        server = AppTestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // Granted through the application's shadow, so every activity built afterwards finds both
        // permissions already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // Set before each activity is built, so every launch in these tests reads this flag as
        // true.
        PreferenceUtils.putBoolean(app, "frist_enter_main_private_agree", true);
        // The token is a static field, so without this a value left by an earlier test would carry
        // over within the JVM.
        MyApplication.access_token = "";
        clearRelease();
    }

    @After
    public void tearDown() throws Exception {
        clearRelease();
        RxJavaHooks.reset();
    }

    /** The stand-in keeps one release for the JVM; the tests start from "none". */
    private void clearRelease() throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its visibility. Setting
        // it to null means "no release", which the second test's first launch depends on to show
        // no dialog.
        Field release = AppServer.class.getDeclaredField("release");
        release.setAccessible(true);
        release.set(server, null);
    }

    /**
     * Writes the given bytes to a new temp file and returns it, ready to pass to placeRelease.
     */
    private File apk(byte[] bytes) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), bytes);
        return f;
    }

    /**
     * Reads a TextView's text inside the dialog; a view of another type under that id would throw
     * ClassCastException.
     */
    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void newerReleaseShowsTheDialogAndConfirmDownloadsTheApk() throws Exception {
        // The fixed seed 8 makes the 200,000 bytes the same on every run, and assertArrayEquals at
        // the end compares the download against them byte for byte.
        byte[] bytes = new byte[200_000];
        new Random(8).nextBytes(bytes);
        // Version code 2 is above the installed code 1 that the usage report asserts, so the
        // release counts as newer.
        server.placeRelease(2, "1.1", "修复了若干问题", apk(bytes));

        Robolectric.buildActivity(MainActivity.class).setup();
        // Here the check runs on the normal IO scheduler, so the dialog appears only after setup()
        // returns and the test polls for it.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本号：1.1", text(dialog, R.id.tv_dialog_activity_mine_version_name));
        assertEquals("更新内容：修复了若干问题", text(dialog, R.id.tv_dialog_activity_mine_version_desc));

        // The click closes the dialog at once; the download goes on in the background and ends
        // with a toast naming the target's absolute path.
        dialog.findViewById(R.id.btn_dialog_activity_mine_version_confirm).performClick();
        assertFalse(dialog.isShowing());
        File target = new File(Environment.getExternalStorageDirectory(), "pdf/appupdate.apk");
        waitFor("the download", () -> ("下载完成：" + target.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        assertArrayEquals(bytes, Files.readAllBytes(target.toPath()));
    }

    @Test
    public void noDialogWithoutANewerReleaseAndCancelClosesIt() throws Exception {
        // Requests run at once, so each reply has been handled when setup() returns.
        RxJavaHooks.setOnIOScheduler(s -> Schedulers.immediate());
        // setUp cleared the release, so this launch finds nothing newer and no dialog exists.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Code 3 is above 1. With the immediate scheduler, the next launch has shown the dialog by
        // the time setup() returns, with no polling.
        server.placeRelease(3, "1.2", "新功能", apk(new byte[10]));
        Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Cancel closes the dialog without downloading, so no APK file appears and no toast is
        // shown.
        dialog.findViewById(R.id.btn_dialog_activity_mine_version_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pdf/appupdate.apk").exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usageReportReachesTheServer() {
        // The report carries this username as phonenumber, which lets the test pick out its own
        // report among any others the server has collected.
        PreferenceUtils.putString(app, "username", "13912340008");
        Robolectric.buildActivity(MainActivity.class).setup();
        AtomicReference<Map<String, String>> report = new AtomicReference<>();
        waitFor("the usage report", () -> {
            // Each poll scans every report stored so far and keeps the first match. The loop ends
            // once one is found.
            server.usageReports().stream().filter(r -> "13912340008".equals(r.get("phonenumber")))
                    .findFirst().ifPresent(report::set);
            return report.get() != null;
        });
        Map<String, String> r = report.get();
        // Compares the exact key set, so an extra or a missing field fails the test.
        assertEquals(Set.of("appCode", "channelAbbreviation", "advertisingAbbreviation", "appVersionCode",
                "versionName", "deviceUniqueCode", "phonenumber"), r.keySet());
        assertEquals("pdf_edit_two", r.get("appCode"));
        assertEquals("huawei", r.get("channelAbbreviation"));
        assertEquals("chuanshanjia", r.get("advertisingAbbreviation"));
        // The build's version code 1 and name 1.0; the release codes placed above are chosen to be
        // higher than this code.
        assertEquals("1", r.get("appVersionCode"));
        assertEquals("1.0", r.get("versionName"));
        // The device code must equal what DeviceIdUtil computes for the same application.
        assertEquals(DeviceIdUtil.getDeviceId(app), r.get("deviceUniqueCode"));
    }
}
