/*
 * Reads the app's shared_prefs folder directly. Each matching file becomes a row built from
 * log_item showing duration, drain per minute, full discharge and score, and it is opened again
 * through getSharedPreferences by its name without ".xml". refreshList clears and rebuilds every
 * row, so it can be called again after a file is removed. The row and its figures text get the
 * same tap and long-press handlers, so either area responds.
 */
package com.norravo.individualbatterytests;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.simpleapps.admaster.nativeTemplates.TemplateView;

import androidx.appcompat.app.AlertController;

import e.h_2;

import java.io.File;
import java.util.Arrays;

import app.ui.CommonUtils;
import app.ui.DeleteFileDialogListener;
import app.ui.DeleteFileLongClickListener;
import app.ui.DeleteFileLongPressListener;
import app.ui.FileNameOrder;
import app.ui.SaveCommentClickListener;
import app.ui.ShowResultClickListener;
import app.ui.ShowResultTapListener;

/**
 * History of saved runs: one row per preferences file named <millis>_<test letter>.xml, newest
 * first. A tap opens result, a long press asks to delete the file, and each row's comment can be
 * edited and saved.
 */
public final class log extends h_2 {
    /**
     * Indexed by the test letter minus 'A', so 'A' gives CPU Test and 'G' gives 3D Test; only
     * letters A to G have names.
     */
    public static final String[] TEST_NAMES = {"CPU Test", "Multimedia Test", "Web Browsing Test",
            "Photography Test", "Video Test", "Messaging Test", "3D Test"};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.log);
        CommonUtils utils = CommonUtils.INSTANCE;
        utils.setupTitleBar(F(), "History", getApplicationContext(), this);
        TemplateView adView = findViewById(R.id.adView);
        utils.showNativeAd(adView, this, u);
        // The list is filled once at creation and changes afterwards only when refreshList runs
        // again.
        refreshList();
    }

    /** Rebuilds the rows from the result files on disk. */
    public void refreshList() {
        LinearLayout list = findViewById(R.id.log_list);
        list.removeAllViews();
        // listFiles returns null when the folder is missing or unreadable, for example before
        // anything was saved; the list then stays empty.
        File[] files = new File(getApplicationInfo().dataDir, "shared_prefs").listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, FileNameOrder.INSTANCE);
        for (File file : files) {
            String fileName = file.getName();
            // Keeps only names ending in an underscore, one capital letter and .xml, such as
            // "123_A.xml"; any other preferences file is skipped.
            if (!fileName.matches(".*_[A-Z]\\.xml")) {
                continue;
            }
            // Drops the four characters of ".xml" to get the name getSharedPreferences expects:
            // "123_A.xml" gives "123_A".
            String prefName = fileName.substring(0, fileName.length() - 4);
            SharedPreferences prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
            View row = getLayoutInflater().inflate(R.layout.log_item, list, false);
            char letter = prefName.charAt(prefName.length() - 1);
            // The regex ensures a letter from A to Z, so the index is never negative. Letters
            // after G show as the bare letter, so 'K' gives "K".
            String testName = letter <= 'G' ? TEST_NAMES[letter - 'A'] : "" + letter;
            ((TextView) row.findViewById(R.id.log_test)).setText(testName);
            // The score is stored as text. When present it is parsed and reformatted with
            // MainActivity.decimalFormat, and a value that is not a number throws from
            // parseDouble. When absent, the line ends empty.
            String score = prefs.getString("score", null);
            TextView figures = row.findViewById(R.id.log_figures);
            figures.setText("Duration - " + prefs.getString("total_time", "") + "\nDrain per minute - "
                    + prefs.getString("dpm", "") + "\nFull discharge - " + prefs.getString("full_dtime", "")
                    + "\nScore - " + (score == null ? "" : MainActivity.decimalFormat.format(Double.parseDouble(score)) + " Points"));
            EditText comment = row.findViewById(R.id.log_comment);
            comment.setText(prefs.getString("comment", ""));
            // The comment starts read-only. The edit button's listener gets the same prefs so it
            // can store the edited text in this file.
            comment.setEnabled(false);
            Button edit = row.findViewById(R.id.log_edit);
            edit.setOnClickListener(new SaveCommentClickListener(comment, edit, prefs));
            row.setOnClickListener(new ShowResultClickListener(this, prefName));
            row.setOnLongClickListener(new DeleteFileLongClickListener(this, file));
            figures.setOnClickListener(new ShowResultTapListener(this, prefName));
            figures.setOnLongClickListener(new DeleteFileLongPressListener(this, file));
            list.addView(row);
        }
    }

    /** Asks before deleting one result file; Yes deletes it and refreshes the list. */
    public void confirmDelete(File file) {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        AlertController.b_2 params = builder.a;
        params.f = "Delete this result?";
        params.g = "Yes";
        params.h = new DeleteFileDialogListener(file, this);
        params.i = "No";
        builder.a().show();
    }
}
