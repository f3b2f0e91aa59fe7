/*
 * Displays the stored outcome of one finished battery test. onCreate first attaches a
 * ReviewCompleteListener to a task built from the application context, then sets up the title bar
 * and native ad. It then reads the preferences file named by the launching intent's "pref_name"
 * extra. A.TestResultHelper.saveResultAndOpen writes that file and passes its name, so the keys
 * read here must match the ones it writes. The comment row is hidden when its text is missing or
 * blank, the stored test code picks a title and picture, and the other rows are filled only when a
 * test code is stored.
 */
package com.norravo.individualbatterytests;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.l_2;

import com.simpleapps.admaster.nativeTemplates.TemplateView;

import e.h_2;

import e8.e_2;

import h8.o_2;

import java.text.DecimalFormat;

import app.ui.CommonUtils;
import app.ui.ReviewCompleteListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class result extends h_2 {
    public static final int DEFAULT_CODE = 0;
    /**
     * The row views are looked up in onCreate only when the intent has extras; otherwise they stay
     * null.
     */
    public TextView testTv;
    public TextView dpmTv;
    public TextView scoreTv;
    public TextView totalTv;
    public TextView dischargeTv;
    public TextView commentTv;
    public ImageView testImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        // Any exception from building the review task or attaching the listener is caught and its
        // message reported, so a failure there never stops the result screen from being built.
        try {
            Context appContext = getApplicationContext();
            // Falls back to the activity itself when no application context is available.
            if (appContext == null) {
                appContext = this;
            }
            e_2 reviewManager = new e_2(new e8.h_2(appContext));
            o_2 reviewInfoTask = reviewManager.a();
            ReviewCompleteListener onComplete = new ReviewCompleteListener(reviewManager, this);
            reviewInfoTask.a(onComplete);
        } catch (Exception e) {
            s8.d_2.a().b("In App Review Error " + e.getLocalizedMessage());
        }
        CommonUtils utils = CommonUtils.INSTANCE;
        Context context = getApplicationContext();
        utils.setupTitleBar(F(), "Result", context, this);
        TemplateView adView = findViewById(R.id.adView);
        l_2 lifecycle = u;
        utils.showNativeAd(adView, this, lifecycle);
        Intent intent = getIntent();
        // Without an intent or extras, only the title bar, the ad and the layout defaults are
        // shown, and no preferences file is read.
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                this.testTv = findViewById(R.id.test_tv);
                this.totalTv = findViewById(R.id.total_tv);
                this.scoreTv = findViewById(R.id.score_tv);
                this.dpmTv = findViewById(R.id.drpm_tv);
                this.dischargeTv = findViewById(R.id.discharge_tv);
                this.commentTv = findViewById(R.id.comment_tv);
                LinearLayout commentll = (LinearLayout) findViewById(R.id.comment_ll);
                this.testImage = findViewById(R.id.testimv);
                // saveResultAndOpen built this name from the save time in milliseconds and the
                // test class's simple name, such as "<millis>_A".
                Object prefName = extras.get("pref_name");
                // A missing extra concatenates to the name "null", which
                // opens a different, empty preferences file.
                SharedPreferences sharedPreferences = getSharedPreferences("" + prefName, Context.MODE_PRIVATE);
                // Each getString returns null for an absent key. A's saveResultAndOpen stores
                // test, dpm, score, total_time and full_dtime but no comment, so results it saves
                // show no comment row.
                String testName = sharedPreferences.getString("test", null);
                String dpm = sharedPreferences.getString("dpm", null);
                String score = sharedPreferences.getString("score", null);
                String totalDuration = sharedPreferences.getString("total_time", null);
                String dischargeDuration = sharedPreferences.getString("full_dtime", null);
                String comment = sharedPreferences.getString("comment", null);
                if (comment != null) {
                    // Trim padding characters from both ends before checking for an empty comment
                    int startIndex = 0;
                    int endIndex = comment.length() - 1;
                    boolean startFound = false;
                    while (startIndex <= endIndex) {
                        // Characters with code 32 or less count as padding. startFound flips at
                        // the first non-padding character from the left, and from then on the loop
                        // walks endIndex back from the right. For "  hi ", startIndex stops at 2
                        // and endIndex at 3, leaving "hi".
                        boolean pad = Intrinsics.compare(comment.charAt(startFound ? endIndex : startIndex), 32) <= 0;
                        if (startFound) {
                            if (!pad) {
                                break;
                            }
                            --endIndex;
                        } else if (pad) {
                            ++startIndex;
                        } else {
                            startFound = true;
                        }
                    }

                    // The trimmed range only decides visibility; commentTv gets the untrimmed
                    // text. For "   " the loop ends with startIndex 3 and endIndex 2, an empty
                    // range, so the row is hidden.
                    boolean isBlank = comment.subSequence(startIndex, endIndex + 1).toString().equals("");
                    if (!isBlank) {
                        this.commentTv.setText(comment);
                    } else {
                        // GONE, so the row takes no layout space.
                        commentll.setVisibility(View.GONE);
                    }
                } else {
                    commentll.setVisibility(View.GONE);
                }
                TextView testView = this.testTv;
                ImageView testImageView = this.testImage;
                // Only a stored test code lets the value rows below be filled; without one they
                // keep their layout text.
                if (testName != null) {
                    // Every "_Beta" is removed, compared case-sensitively, so "A_Beta" picks the
                    // same case as "A".
                    String testCode = StringsKt.replace(testName, "_Beta", "", false);
                    Context imageContext;
                    int imageRes;
                    // Codes A to G each set a title and a drawable. Any other code leaves both at
                    // their layout defaults, while the value rows below are still filled.
                    switch (testCode) {
                        case "A": {
                            testView.setText("CPU Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.cpuimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "B": {
                            testView.setText("Multimedia Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.multimediaimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "C": {
                            testView.setText("Web Browsing Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.webimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "D": {
                            testView.setText("Photography Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.cameraimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "E": {
                            testView.setText("Video Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.videoimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "F": {
                            testView.setText("Messaging Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.messageimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        case "G": {
                            testView.setText("3D Test");
                            imageContext = this.getApplicationContext();
                            imageRes = R.drawable.gameimg;
                            Drawable drawable = y0.a_2.b_2.b(imageContext, imageRes);
                            testImageView.setImageDrawable(drawable);
                            break;
                        }
                        default:
                            break;
                    }
                    // dpm is stored already formatted with a trailing "%", so it is shown as is.
                    if (dpm != null) {
                        dpmTv.setText(dpm);
                    }
                    if (score != null) {
                        // score is stored as the string form of a double. It is parsed back and
                        // shown with two decimals, so "360000.0" becomes "360000.00 Points". A
                        // value that is not a number makes parseDouble throw
                        // NumberFormatException.
                        DecimalFormat scoreFormat = new DecimalFormat("0.00");
                        String scoreText = String.format("%s Points", scoreFormat.format(Double.parseDouble("" + score)));
                        scoreTv.setText(scoreText);
                    }
                    // Both durations are stored as finished text, so they are shown unchanged.
                    if (dischargeDuration != null) {
                        dischargeTv.setText(dischargeDuration);
                    }

                    if (totalDuration != null) {
                        totalTv.setText(totalDuration);
                    }
                }
            }
        }
    }
}
