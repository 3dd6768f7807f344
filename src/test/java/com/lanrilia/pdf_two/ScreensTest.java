/*
 * Checks under Robolectric that OfficeTextActivity shows the string passed in its "text" extra,
 * unchanged, in its text view.
 */
package com.lanrilia.pdf_two;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.lanrilia.pdf_two.ui.main.activity.OfficeTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The text view screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void officeTextShowsTheTextItIsGiven() {
        // The text mixes Chinese characters and a newline, so the check covers non-ASCII text and
        // line breaks coming through unchanged.
        Intent intent = new Intent().putExtra("text", "第一行\nsecond line");
        OfficeTextActivity screen = Robolectric.buildActivity(OfficeTextActivity.class, intent).setup().get();
        assertEquals("第一行\nsecond line", ((TextView) screen.findViewById(R.id.tv_activity_office_text)).getText().toString());
    }
}
