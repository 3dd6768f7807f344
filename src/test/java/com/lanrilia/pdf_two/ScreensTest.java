package com.lanrilia.pdf_two;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Every screen the manifest declares starts and shows its layout. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void everyDeclaredScreenStarts() throws Exception {
        AppTestSupport.server();
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES)
                .activities;
        List<String> failed = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Activity activity = Robolectric.buildActivity(type, new Intent().putExtra("type", "char")).setup().get();
                assertTrue(activity.getWindow().getDecorView().isShown());
            } catch (Throwable e) {
                failed.add(info.name + ": " + e);
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        assertTrue(activities.length >= 40);
    }
}
