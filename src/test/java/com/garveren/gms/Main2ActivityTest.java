/*
 * Robolectric tests of the status text Main2Activity shows on launch. Each test arranges folders
 * under ANDROID_DATA and then calls open. Whether the sibling gms folder exists decides the
 * expected result: success in green with the vending folder emptied, or failure in red with the
 * exit status.
 */
package com.garveren.gms;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.widget.TextView;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    File vending = new File(System.getenv("ANDROID_DATA"), "data/com.android.vending");
    /**
     * This is a sibling of vending under the same parent, and whether it exists switches which
     * outcome is expected.
     */
    File gms = new File(vending.getParent(), "com.google.android.gms");
    ActivityController<Main2Activity> screen;

    TextView open() {
        // The cache subfolder makes vending non-empty, so the first test can prove it was emptied.
        new File(vending, "cache").mkdirs();
        // setup drives the activity through create, start and resume, so the text is already final
        // when read.
        screen = Robolectric.buildActivity(Main2Activity.class).setup();
        return screen.get().findViewById(R.id.textView);
    }

    @Test
    public void clearsBothOnceAndShowsSuccess() {
        gms.mkdirs();
        TextView show = open();
        String text = show.getText().toString();
        assertTrue(text, text.endsWith("成功"));
        assertEquals(Color.GREEN, show.getCurrentTextColor());
        assertEquals(0, vending.list().length);
        // A second resume must leave the text unchanged, showing the work is not repeated.
        screen.pause().resume();
        assertEquals(text, show.getText().toString());
    }

    @Test
    public void showsFailureWithExitStatus() {
        gms.delete();
        TextView show = open();
        String text = show.getText().toString();
        assertTrue(text, text.endsWith("失败") && text.contains("pm clear com.google.android.gms, exit status 1"));
        assertEquals(Color.RED, show.getCurrentTextColor());
    }
}
