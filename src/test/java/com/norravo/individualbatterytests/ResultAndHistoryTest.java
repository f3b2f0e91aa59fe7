/*
 * Saves two runs as separate preferences files holding test letter, total time, dpm, full
 * discharge time and score, then checks the history screen log and the result screen built from
 * them. History shows one row per file, with the 2000_F row before 1000_A. Each row has an edit
 * toggle that stores a comment, a click that opens result with the file name in pref_name, and a
 * long click that deletes the run and its file after confirmation. result reads the same file and
 * shows the comment row only when a comment exists.
 */
package com.norravo.individualbatterytests;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;

/** The history screen lists saved runs and opens, comments and deletes them; the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultAndHistoryTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void saveTwoRuns() {
        // Names are a number, an underscore and the letter, the same shape the home screen's runs
        // use. Letter A is shown as CPU Test and F as Messaging Test. A gets 0.25% and F gets
        // 0.75%.
        save("1000_A", "A", "12.3456");
        save("2000_F", "F", "7");
    }

    private void save(String name, String test, String score) {
        // commit() writes synchronously and returns success, so the files exist on disk before any
        // screen reads or deletes them.
        assertTrue(app.getSharedPreferences(name, 0).edit().clear().putString("test", test)
                .putString("total_time", "t" + test).putString("dpm", test.equals("A") ? "0.25%" : "0.75%")
                .putString("full_dtime", "f" + test).putString("score", score).commit());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Checks that the intent targets result, then builds and idles it, so work posted during
     * creation, such as the review flow, has run.
     */
    private result openResult(Intent intent) {
        assertEquals(result.class.getName(), intent.getComponent().getClassName());
        result screen = Robolectric.buildActivity(result.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void historyListsOpensCommentsAndDeletes() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.log_btn).performClick();
        Intent toLog = shadowOf(app).getNextStartedActivity();
        assertEquals(log.class.getName(), toLog.getComponent().getClassName());
        log history = Robolectric.buildActivity(log.class, toLog).setup().get();
        LinearLayout list = history.findViewById(R.id.log_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Messaging Test", text(list.getChildAt(0), R.id.log_test));
        View cpu = list.getChildAt(1);
        assertEquals("CPU Test", text(cpu, R.id.log_test));
        // The stored 12.3456 is printed with two decimals, giving 12.35.
        assertTrue(text(cpu, R.id.log_figures).contains("Score - 12.35 Points"));

        TextView edit = cpu.findViewById(R.id.log_edit);
        EditText comment = cpu.findViewById(R.id.log_comment);
        // The first click turns the button into Save for typing. The second stores the text, turns
        // it back to Edit and disables the field. The stored comment is what result shows later.
        edit.performClick();
        assertEquals("Save", edit.getText().toString());
        comment.setText("on battery saver");
        edit.performClick();
        assertEquals("Edit", edit.getText().toString());
        assertFalse(comment.isEnabled());

        cpu.performClick();
        Intent toResult = shadowOf(app).getNextStartedActivity();
        assertEquals("1000_A", toResult.getStringExtra("pref_name"));
        result screen = openResult(toResult);
        assertEquals("CPU Test", text(screen.getWindow().getDecorView(), R.id.test_tv));
        assertEquals("tA", screen.totalTv.getText().toString());
        assertEquals("0.25%", screen.dpmTv.getText().toString());
        assertEquals("fA", screen.dischargeTv.getText().toString());
        assertEquals("12.35 Points", screen.scoreTv.getText().toString());
        assertEquals("on battery saver", screen.commentTv.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.comment_ll).getVisibility());

        // Long-clicking the first row, the 2000_F run, asks for confirmation. Accepting removes
        // the row from the list and deletes that run's preferences file while the other file
        // stays.
        list.getChildAt(0).performLongClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Delete this result?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getChildCount());
        assertEquals("CPU Test", text(list.getChildAt(0), R.id.log_test));
        File prefsDir = new File(app.getApplicationInfo().dataDir, "shared_prefs");
        assertFalse(new File(prefsDir, "2000_F.xml").exists());
        assertTrue(new File(prefsDir, "1000_A.xml").exists());
    }

    @Test
    public void resultWithoutCommentHidesCommentRow() {
        result screen = openResult(new Intent(app, result.class).putExtra("pref_name", "2000_F"));
        assertEquals("Messaging Test", screen.testTv.getText().toString());
        assertEquals("7.00 Points", screen.scoreTv.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.comment_ll).getVisibility());
        // result logs to the texts tag when the review flow launches successfully, and ShadowLog
        // exposes that entry here.
        assertTrue(ShadowLog.getLogsForTag("texts").stream().anyMatch(l -> l.msg.equals("launchReviewFlow: success")));
    }
}
