/*
 * Runs the home screen of a battery test app. Tapping a test card stores that test's class in the
 * static currentTestClass and calls startTest, which checks the charger, the network and, for
 * tests D and E only, the camera and audio permissions before it shows a notice dialog. Each
 * resume rebuilds a results summary from per-test shared-preference files, loads an ad, may show a
 * review prompt held in the static dialog field, and fetches remote config. The review prompt's
 * buttons lead back into onClick, which emails feedback or, when no mail app exists, writes it to
 * the Firebase Realtime Database under a generated key. The static billingClient is created in
 * onCreate, used by g to acknowledge purchases, and ended in onDestroy.
 */
package com.norravo.individualbatterytests;

import a6.m_2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.u_2;

import b3.c0_2;
import b3.e_2;
import b3.f_2;
import b3.t_2;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.norravo.individualbatterytests.tests.A;
import com.norravo.individualbatterytests.tests.B;
import com.norravo.individualbatterytests.tests.C;
import com.norravo.individualbatterytests.tests.D;
import com.norravo.individualbatterytests.tests.F;
import com.norravo.individualbatterytests.tests.G;

import e.h_2;

import h9.g_2;

import i6.gi;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.regex.Pattern;

import ads.AdHolder;

import app.ui.AcknowledgePurchaseListener;
import app.ui.DonateBillingListener;
import app.ui.BugReportClickListener;
import app.ui.CancelClickListener;
import app.ui.CommonUtils;
import app.ui.DismissDialogListener;
import app.ui.FileNameSorter;
import app.ui.FlashMetadataListener;
import app.ui.PermissionRequestListener;
import app.ui.RatingChangeListener;
import app.ui.RemoteConfigFailureListener;
import app.ui.RemoteConfigSuccessListener;
import app.ui.StartTestClickListener;

import o6.i_2;

import org.json.JSONObject;

import p9.k_2;
import p9.l_2;

import v6.j_2;
import v6.z_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The activity is its own click listener for the cards, the buttons and the review-dialog
 * controls, and it receives billing purchase updates through g.
 */
public final class MainActivity extends h_2 implements View.OnClickListener, f_2 {
    /**
     * Set in onCreate and cleared in onDestroy only while it still belongs to this activity. g
     * casts it to b3.b_2, so it must hold that type whenever purchases arrive.
     */
    public static u_2 billingClient;
    /**
     * The review prompt built in onResume. markReviewDone, sendRatingEvent and the rate and
     * feedback handlers all read it, and each of them copes with it being null.
     */
    public static androidx.appcompat.app.b_2 dialog;
    public static final MainActivity.UiHelper helper = new MainActivity.UiHelper();
    public static DecimalFormat decimalFormat = new DecimalFormat("0.00");
    public static int testCount = 5;
    /**
     * The test chosen by the last card tap. startTest and onRequestPermissionsResult compare it
     * with D and E to decide whether the permission path applies.
     */
    public static Class<?> currentTestClass = A.class;
    public ArrayList pendingItems = new ArrayList<>();
    public boolean ringerMode = true;

    /**
     * First shows every new-badge, then hides the badge of each test whose result file exists, so
     * the badges reflect only the files present now. The summary averages come only from files
     * that hold both dpm and score.
     */
    public final void refreshResults() {
        findViewById(R.id.a_new).setVisibility(View.VISIBLE);
        findViewById(R.id.b_new).setVisibility(View.VISIBLE);
        findViewById(R.id.c_new).setVisibility(View.VISIBLE);
        findViewById(R.id.d_new).setVisibility(View.VISIBLE);
        findViewById(R.id.e_new).setVisibility(View.VISIBLE);
        findViewById(R.id.f_new).setVisibility(View.VISIBLE);
        findViewById(R.id.g_new).setVisibility(View.VISIBLE);
        TextView noticetv = (TextView) findViewById(R.id.notice_tv);
        TextView min = (TextView) findViewById(R.id.avg_life_tv);
        noticetv.setVisibility(View.VISIBLE);
        min.setVisibility(View.VISIBLE);
        // Shared preferences live as XML files in the shared_prefs folder of the app data
        // directory, so listing that folder finds every result store without knowing the names. If
        // the folder is missing or empty, nothing below runs and the labels keep their earlier
        // text.
        File[] files = new File(getApplicationInfo().dataDir, "shared_prefs").listFiles();
        HashMap testsDone = new HashMap<>();
        if (files != null && files.length != 0) {
            Arrays.sort(files, FileNameSorter.INSTANCE);
            float life = 0.0F;
            float Score = 0.0F;
            int testSkip = 0;
            for (File a : files) {
                // A trailing _Beta is removed before matching, so a beta file counts under the
                // same letter as the plain one.
                String fileName = StringsKt.replace(a.getName(), "_Beta", "", false);
                // Only names that end in an underscore, one capital letter and .xml count.
                // Example: battery_A.xml gives prefName battery_A and testLetter A, while
                // settings.xml is skipped.
                Pattern resultFilePattern = Pattern.compile(".*_[A-Z]\\.xml");
                if (resultFilePattern.matcher(fileName).matches()) {
                    Pattern nativePattern = Pattern.compile("\\.xml");
                    String prefName = nativePattern.matcher(fileName).replaceAll("");
                    String testLetter = prefName.substring(prefName.length() - 1);
                    SharedPreferences prefs = getSharedPreferences(prefName, Context.MODE_PRIVATE);
                    String dpm = prefs.getString("dpm", null);
                    String score = prefs.getString("score", null);
                    // A file without both values still counts as done for the badge and for the
                    // seven-test check. It adds nothing to the sums or to testSkip, which is the
                    // divisor for both averages.
                    if (dpm != null && score != null) {
                        CommonUtils utils = CommonUtils.INSTANCE;
                        // The percent sign is removed before parsing, so a stored value such as
                        // 0.50% is parsed from 0.50.
                        life += utils.parseDecimal(StringsKt.replace(dpm, "%", "", false));
                        Score += utils.parseDecimal(score);
                        testSkip++;
                    }
                    // Keyed by letter, so several files for one letter count once toward the
                    // seven.
                    testsDone.put(testLetter, "");
                    switch (StringsKt.replace(testLetter, "_Beta", "", false)) {
                        case "A":
                            findViewById(R.id.a_new).setVisibility(View.GONE);
                            break;
                        case "B":
                            findViewById(R.id.b_new).setVisibility(View.GONE);
                            break;
                        case "C":
                            findViewById(R.id.c_new).setVisibility(View.GONE);
                            break;
                        case "D":
                            findViewById(R.id.d_new).setVisibility(View.GONE);
                            break;
                        case "E":
                            findViewById(R.id.e_new).setVisibility(View.GONE);
                            break;
                        case "F":
                            findViewById(R.id.f_new).setVisibility(View.GONE);
                            break;
                        case "G":
                            findViewById(R.id.g_new).setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                }
            }

            // size counts distinct letters, not files. The averages appear only when exactly seven
            // distinct letters were found.
            int size = testsDone.keySet().size();
            String summary;
            if (size != 7) {
                noticetv.setVisibility(View.VISIBLE);
                min.setText("Average Battery Life - Cannot Calculate\n");
                summary = "Average Score - Cannot Calculate";
            } else {
                noticetv.setVisibility(View.GONE);
                StringBuilder lifeBuilder = new StringBuilder("Average Battery Life\n");
                Locale locale = Locale.ENGLISH;
                // life / testSkip is the mean dpm. Example: a mean of 0.5 gives 100 / 0.5 = 200,
                // then 200 / 60 = 3.33, shown as 3.33 Hours.
                String li = String.format(locale, "%.2f",
                        100.0F / (life / testSkip) / 60.0F);
                min.setText(lifeBuilder.append(li).append(" Hours\n").toString());
                // Example: scores of 80 and 90 with testSkip 2 give 85.00 Points.
                String round = String.format(locale, "%.2f", Score / testSkip);
                min.append("Average Score\n" + round + " Points");
                summary = " From Data of " + testSkip + " Tests";
            }
            min.append(summary);
            // With 1 to 6 letters found, the notice says how many remain. Example: 5 found gives 2
            // test Left. With 0 found, the notice keeps its layout text.
            if (1 <= size && size < 7) {
                noticetv.setText("Please Perform All the Test Once to Check this Result\n" + (7 - size) + " test Left.");
            }
        }
    }

    /**
     * Asks for camera and audio access before test D or E. PermissionRequestListener and
     * CancelClickListener each receive this activity to act on the answer.
     */
    public final void showPermissionDialog() {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        AlertController.b_2 params = builder.a;
        params.d = "Allow Permissions for test";
        params.f = "This App needs permission to do the tests\n1) Camera Permission\n2) Audio Record Permission\n\nDo you want to allow these permissions?\nIf you say no then you wont be able to do camera and video test.";
        PermissionRequestListener allowListener = new PermissionRequestListener(this);
        params.g = "Allow";
        params.h = allowListener;
        CancelClickListener denyListener = new CancelClickListener(this);
        params.i = "Don't Allow";
        params.j = denyListener;
        builder.a().show();
    }

    /**
     * Cancels the review prompt if one exists and records review_done in the options preferences,
     * which onResume checks before prompting again. Failures are only logged, so callers carry on
     * either way.
     */
    public final void markReviewDone() {
        try {
            if (dialog != null) {
                dialog.cancel();
            }
            getSharedPreferences("options", Context.MODE_PRIVATE).edit().putBoolean("review_done", true).apply();
        } catch (Exception e) {
            Log.d("BatteryTests", "sendReport: " + e.getLocalizedMessage());
        }
    }

    /**
     * Handles a purchase update. Code 6, which is ERROR in Play Billing, shows a payment error.
     * Code 0, which is OK, walks the purchases to acknowledge them. Any other code shows the
     * result's message.
     */
    @Override
    public final void g(e_2 billingResult, List<? extends Purchase> purchases) {
        int responseCode = billingResult.a;
        if (responseCode == 6) {
            helper.showToast(this, "Error in Payment, Please Try again");
        } else if (responseCode == 0) {
            if (purchases != null && !purchases.isEmpty()) {
                for (Purchase purchase : purchases) {
                    // Acknowledge purchases that are completed but not yet acknowledged
                    if ((purchase.c.optInt("purchaseState", 1) != 4 ? 1 : 2) == 1
                            && !purchase.c.optBoolean("acknowledged", true)) {
                        // The token is read from token, falling back to purchaseToken.
                        JSONObject json = purchase.c;
                        String token = json.optString("token", json.optString("purchaseToken"));
                        if (token == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        b3.a_2 acknowledgeParams = new b3.a_2();
                        acknowledgeParams.a = token;
                        AcknowledgePurchaseListener acknowledgeListener = new AcknowledgePurchaseListener(this);
                        b3.b_2 client = (b3.b_2) billingClient;
                        e_2 result;
                        // Three preset results skip the request: o() returns false, the token is
                        // empty (which is also logged), or client.k is false. Each goes straight
                        // to the listener call at the end.
                        if (!client.o()) {
                            result = t_2.l;
                        } else if (TextUtils.isEmpty(acknowledgeParams.a)) {
                            i_2.g("BillingClient", "Please provide a valid purchase token.");
                            result = t_2.i;
                        } else if (!client.k) {
                            result = t_2.b;
                        } else {
                            // Otherwise the acknowledge goes through w with a 30-second timeout. A
                            // non-null return moves on to the next purchase without calling the
                            // listener here. A null return takes the result from s() and reports
                            // it now.
                            if (client.w(new c0_2(client, acknowledgeParams, acknowledgeListener), 30000L,
                                    new b3.h_2(acknowledgeListener, 1), client.q()) != null) {
                                continue;
                            }
                            result = client.s();
                        }
                        // Every path that does not continue reports its result to the same
                        // listener, so success and failure share one handler.
                        acknowledgeListener.onAcknowledgePurchaseResponse(result);
                    }
                }
            }
        } else {
            helper.showToast(this, billingResult.b);
        }
    }

    @Override
    public void onClick(View v) {
        // Each card and its start button share a case, so tapping either does the same thing.
        switch (v.getId()) {
            case R.id.cardA:
            case R.id.startTestA:
                // Stores the chosen test before startTest, which reads it and may leave through
                // the permission dialog instead.
                currentTestClass = A.class;
                startTest();
                break;
            case R.id.cardB:
            case R.id.startTestB:
                currentTestClass = B.class;
                startTest();
                break;
            case R.id.cardC:
            case R.id.startTestC:
                currentTestClass = C.class;
                startTest();
                break;
            case R.id.cardD:
            case R.id.startTestD:
                currentTestClass = D.class;
                startTest();
                break;
            case R.id.cardE:
            case R.id.startTestE:
                currentTestClass = com.norravo.individualbatterytests.tests.E.class;
                startTest();
                break;
            case R.id.cardF:
            case R.id.startTestF:
                currentTestClass = F.class;
                startTest();
                break;
            case R.id.cardG:
            case R.id.startTestG:
                currentTestClass = G.class;
                startTest();
                break;
            case R.id.cardFull:
            case R.id.startTestFull:
                // Opens an external page for the full test. resolveActivity guards against no
                // handler, and any exception is swallowed, so the tap can do nothing.
                try {
                    Intent fullTestIntent = new Intent("android.intent.action.VIEW");
                    fullTestIntent.setData(Uri.parse("https://links.example/bbhc"));
                    if (fullTestIntent.resolveActivity(getPackageManager()) != null) {
                        startActivity(fullTestIntent);
                    }
                } catch (Exception e) {
                }
                break;
            case R.id.cardLog:
            case R.id.log_btn:
                Intent logIntent = new Intent(this, log.class);
                startActivity(logIntent);
                break;
            case R.id.close_review_dialog:
            case R.id.skip_btn:
                // The order matters: sendRatingEvent reads the rating from the dialog before
                // markReviewDone cancels it.
                sendRatingEvent("Close");
                markReviewDone();
                break;
            case R.id.feedback_btn: {
                CommonUtils.INSTANCE.logButtonClick("feedback", getApplicationContext());
                Dialog reviewDialog = dialog;
                if (reviewDialog != null) {
                    Window window = reviewDialog.getWindow();
                    // Joining with an empty string turns a null getText into the text null, which
                    // the check below rejects along with blank input.
                    String feedback = "" + ((EditText) window.findViewById(R.id.feedback_et)).getText();
                    if (feedback != null) {
                        // Strip leading and trailing blanks
                        int end = feedback.length() - 1;
                        int start = 0;
                        boolean startFound = false;
                        // Trims characters with code 32 or less from both ends. Example: " hi "
                        // starts at index 0, moves to index 1 at h, then end drops from 3 to 2 at
                        // i, giving "hi". Text that is all blank ends with start past end and
                        // yields an empty string.
                        while (start <= end) {
                            boolean isBlank = Intrinsics.compare(feedback.charAt(!startFound ? start : end), 32) <= 0;
                            if (!startFound) {
                                if (!isBlank) {
                                    startFound = true;
                                    continue;
                                }
                                start++;
                                continue;
                            }
                            if (!isBlank) {
                                break;
                            }
                            end--;
                        }
                        if (!Intrinsics.areEqual(feedback.subSequence(start, end + 1).toString(), "")
                                && !Intrinsics.areEqual(feedback, "null")) {
                            // Device ID is the manufacturer and the model, each followed by a
                            // space.
                            String deviceId = Build.MANUFACTURER + " " + Build.MODEL + " ";
                            Intent emailIntent = new Intent("android.intent.action.SENDTO");
                            emailIntent.setData(Uri.parse("mailto:"));
                            emailIntent.putExtra("android.intent.extra.EMAIL", new String[]{"feedback@mail.example"});
                            emailIntent.putExtra("android.intent.extra.SUBJECT",
                                    "Bug Report " + getApplicationInfo().packageName);
                            int rating = 0;
                            try {
                                // Reads the rating bar through the review dialog's view tree. Any
                                // failure leaves the rating at 0 in the report.
                                rating = (int) ((RatingBar) reviewDialog.findViewById(R.id.ratingBar)).getRating();
                            } catch (Exception e) {
                            }
                            // The report holds a rating line, the feedback text, the device ID and
                            // a fixed version tag.
                            String report = "Rating - " + rating + "\n" + feedback + " \nDevice ID - " + deviceId
                                    + " \nApp Version - BBI_37";
                            emailIntent.putExtra("android.intent.extra.TEXT", report);
                            // The check asks whether any app handles the mailto intent.
                            // startActivitySafely checks again before starting it.
                            if (emailIntent.resolveActivity(getPackageManager()) != null) {
                                helper.startActivitySafely(this, emailIntent);
                            } else {
                                // No mail app: store the report in the Firebase database instead
                                String packageName = getPackageName();
                                Pattern dotPattern = Pattern.compile("\\.");
                                String underscored = dotPattern.matcher(packageName).replaceAll("_");
                                // The database root is the package name with dots turned into
                                // underscores and then lowercased. Example:
                                // "com.norravo.individualbatterytests" becomes
                                // "com_norravo_individualbatterytests".
                                String rootPath = underscored.toLowerCase(Locale.ROOT);
                                // Uses the default Firebase app. When the options give no database
                                // URL, one is built from the project ID with https and the default
                                // realtime-database host suffix. With no project ID either, it
                                // throws.
                                j8.d_2 app = j8.d_2.d();
                                app.b();
                                String databaseUrl = app.c.c;
                                if (databaseUrl == null) {
                                    app.b();
                                    if (app.c.g == null) {
                                        throw new h9.b_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
                                    }
                                    StringBuilder urlBuilder = new StringBuilder().append("https://");
                                    app.b();
                                    databaseUrl = urlBuilder.append(app.c.g).append("-default-rtdb.firebaseio.com").toString();
                                }
                                h9.f_2 database;
                                // Resolves the database instance under a class lock. A URL that
                                // includes a path is rejected, so only a database root is
                                // accepted.
                                synchronized (h9.f_2.class) {
                                    if (TextUtils.isEmpty(databaseUrl)) {
                                        throw new h9.b_2("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
                                    }
                                    g_2 firebase = app.c(g_2.class);
                                    m_2.i(firebase, "Firebase Database component is not present.");
                                    p9.f_2 parsedURL = l_2.d(databaseUrl);
                                    if (!parsedURL.b.isEmpty()) {
                                        throw new h9.b_2("Specified Database URL '" + databaseUrl
                                                + "' is invalid. It should point to the root of a Firebase Database but it includes a path: "
                                                + parsedURL.b.toString());
                                    }
                                    database = firebase.a(parsedURL.a);
                                }
                                // Builds the repo on first use, under the instance lock, so two
                                // callers don't both create one.
                                synchronized (database) {
                                    if (database.c == null) {
                                        Objects.requireNonNull(database.a);
                                        database.c = m9.u_2.a(database.b, database.a, database);
                                    }
                                }
                                p9.m_2.b(rootPath);
                                // Reports go under rootPath/reports/pushId. rootPath comes from
                                // the package name, as shown above.
                                m9.i_2 rootRef = new m9.i_2(rootPath);
                                m9.n repo = database.c;
                                r9.d_2 queryParams = r9.d_2.i;
                                if (rootRef.isEmpty()) {
                                    p9.m_2.b("reports");
                                } else {
                                    p9.m_2.a("reports");
                                }
                                m9.i_2 reportsPath = rootRef.h(new m9.i_2("reports"));
                                // The key prefix comes from the repo's clock time.
                                long timestamp = repo.b.a();
                                Random random = p9.h_2.a;
                                String pushId;
                                // Generates a time-ordered key for the new report
                                synchronized (p9.h_2.class) {
                                    // The 20-character key is 8 time characters followed by 12
                                    // counter characters, and each character is a digit from 0 to
                                    // 63 mapped through the 64-character alphabet. Time digits are
                                    // filled from the right, so later times sort after earlier
                                    // ones. Example: timestamp 65 = 1 * 64 + 1 gives index 1 in
                                    // the last two places and index 0 in the rest.
                                    boolean sameTime = timestamp == p9.h_2.b;
                                    p9.h_2.b = timestamp;
                                    char[] timeChars = new char[8];
                                    StringBuilder prefixBuilder = new StringBuilder(20);
                                    for (int i = 7; i >= 0; i--) {
                                        timeChars[i] = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                                .charAt((int) (timestamp % 64L));
                                        timestamp /= 64L;
                                    }
                                    // After eight divisions by 64 the timestamp must be 0, so it
                                    // has to fit in 48 bits.
                                    l_2.b(timestamp == 0L);
                                    prefixBuilder.append(timeChars);
                                    // Within the same millisecond as the previous key, the 12
                                    // stored digits are increased as one base-64 number with
                                    // carry, so the new key sorts after the last one. Example: a
                                    // tail of 5, 63 becomes 6, 0.
                                    if (sameTime) {
                                        for (int i = 11; i >= 0; i--) {
                                            int[] randomChars = p9.h_2.c;
                                            if (randomChars[i] != 63) {
                                                randomChars[i]++;
                                                break;
                                            }
                                            randomChars[i] = 0;
                                        }
                                    } else {
                                        // At a new millisecond, the 12 digits are drawn fresh from
                                        // the shared Random.
                                        for (int i = 0; i < 12; i++) {
                                            p9.h_2.c[i] = p9.h_2.a.nextInt(64);
                                        }
                                    }
                                    for (int i = 0; i < 12; i++) {
                                        prefixBuilder.append("-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz"
                                                .charAt(p9.h_2.c[i]));
                                    }
                                    // The key must be exactly 20 characters: 8 time and 12 counter
                                    // characters.
                                    l_2.b(prefixBuilder.length() == 20);
                                    pushId = prefixBuilder.toString();
                                }
                                t9.b_2 childKey = t9.b_2.e(pushId);
                                m9.i_2 pushPath = reportsPath.j(childKey);
                                h9.d_2 pushRef = new h9.d_2(repo, pushPath);
                                t9.m_2 priority = d.c_2.j(pushPath, null);
                                Pattern pathPattern = p9.m_2.a;
                                t9.b_2 front = pushPath.v();
                                // A write location whose front segment starts with a dot is
                                // rejected.
                                if (front != null && front.r.startsWith(".")) {
                                    throw new h9.b_2("Invalid write location: " + pushPath.toString());
                                }
                                // The report text passes through gi and q9.a_2, then p9.m_2.c, and
                                // is wrapped with the priority into the node written below.
                                new gi(pushPath).f(report);
                                Object value = q9.a_2.a(report);
                                p9.m_2.c(value);
                                t9.m_2 node = t9.n.b(value, priority);
                                char[] digits = l_2.a;
                                // The write finishes through a task: the completion listener is
                                // tied to taskSource, and FlashMetadataListener is added to its
                                // task. The Report Noted toast shows at once, before the write
                                // finishes.
                                j_2 taskSource = new j_2<>();
                                k_2 completionListener = new k_2(taskSource);
                                z_2 task;
                                p9.e_2 wrappedListener = new p9.e_2<>(task = taskSource.a, completionListener);
                                repo.o(new h9.c_2(pushRef, node, wrappedListener));
                                task.f(FlashMetadataListener.INSTANCE);
                                CommonUtils.INSTANCE.showToast(this, "Report Noted");
                            }
                            // The mail path and the database path both log the feedback event and
                            // close the prompt. The break skips the empty-text toast.
                            sendRatingEvent("feedback");
                            markReviewDone();
                            break;
                        }
                    }
                    // Reached when the trimmed text is empty or the text is null.
                    CommonUtils.INSTANCE.showToast(this, "Please Write Something");
                }
                break;
            }
            case R.id.kt_change_notice_tv:
            case R.id.report: {
                // Builds a bug-report dialog from adbview. BugReportClickListener receives the
                // button, the view, this activity and the dialog.
                androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
                LayoutInflater layoutInflater = getLayoutInflater();
                View reportView = layoutInflater.inflate(R.layout.adbview, null);
                AlertController.b_2 params = builder.a;
                params.k = false;
                params.o = reportView;
                androidx.appcompat.app.b_2 reportDialog = builder.a();
                Window window = reportDialog.getWindow();
                if (window != null) {
                    // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                    // look shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                reportDialog.setCanceledOnTouchOutside(true);
                Button reportbug = (Button) reportView.findViewById(R.id.rbutton);
                Context applicationContext = getApplicationContext();
                reportbug.setBackground(y0.a_2.b_2.b(applicationContext, R.drawable.button_bg));
                reportbug.setPadding(5, 5, 5, 5);
                reportbug.setElevation(2.0F);
                reportbug.setOnClickListener(new BugReportClickListener(reportbug, reportView, this, reportDialog));
                reportDialog.show();
                break;
            }
            case R.id.rate_pl_btn:
            case R.id.rateapp: {
                // The rate path closes the prompt, logs the click and event, and records
                // review_done inline with failures only logged, all before opening the store page.
                if (dialog != null) {
                    dialog.cancel();
                }
                CommonUtils.INSTANCE.logButtonClick("rate", getApplicationContext());
                sendRatingEvent("Rate");
                try {
                    getSharedPreferences("options", Context.MODE_PRIVATE).edit().putBoolean("review_done", true).apply();
                } catch (Exception e) {
                    Log.d("BatteryTests", "onClick: " + e.getLocalizedMessage());
                }
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                Pattern debugPattern = Pattern.compile("\\.debug");
                // Removes .debug so a debug build opens the release listing. Example:
                // com.x.app.debug becomes com.x.app.
                String appId = debugPattern.matcher(getPackageName()).replaceAll("");
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                startActivity(rateIntent);
                break;
            }
            case R.id.shareApp: {
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("text/plain");
                shareIntent.putExtra("android.intent.extra.SUBJECT", "Check your CPU Throttling");
                // trimIndent drops the blank first and last lines and the shared indent. The
                // download line runs straight into the store address and the app ID with no space
                // between them.
                StringBuilder shareText = new StringBuilder("\n            ")
                        .append("\nDownload " + getResources().getString(R.string.app_name) + " now")
                        .append("https://play.google.com/store/apps/details?id=");
                Pattern debugPattern = Pattern.compile("\\.debug");
                String appId = debugPattern.matcher(getPackageName()).replaceAll("");
                shareIntent.putExtra("android.intent.extra.TEXT",
                        StringsKt.trimIndent(shareText.append(appId).append("\n            \n            \n            ").toString()));
                // A chooser lets the user pick the app to share with.
                startActivity(Intent.createChooser(shareIntent, "choose one"));
                break;
            }
            case R.id.tc_tv: {
                Intent termsIntent = new Intent("android.intent.action.VIEW");
                termsIntent.setData(Uri.parse("https://terms.example/bbi/"));
                startActivity(termsIntent);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view is set before the title bar setup and before any listeners are
        // attached.
        setContentView(R.layout.activity_main);
        CommonUtils.INSTANCE.setupTitleBar(F(), "Home", getApplicationContext(), this);
        // The client receives this activity, and onDestroy compares the client's e field with this
        // to tell whether the client is still its own.
        b3.b_2 client = new b3.b_2(true, this, this);
        billingClient = client;
        client.p(new DonateBillingListener(this));
        // Preloads the start interstitials for two ad unit IDs.
        AdHolder.INSTANCE.loadInterstitials(this,
                CollectionsKt.listOf(R.string.startIntersHighAdId, R.string.startIntersMedAdId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so results written by a finished test show at once.
        refreshResults();
        String adUnitId = getString(R.string.radStart);
        a5.e_2.a_2 requestBuilder = new a5.e_2.a_2();
        // Loads the start ad. AdLoadCallback keeps neither the loaded ad nor the error.
        s5.a_2.b(this, adUnitId, new a5.e_2(requestBuilder), new AdLoadCallback());
        // rad_count defaults to 0, which does not show the prompt.
        int radCount = getSharedPreferences("options", Context.MODE_PRIVATE).getInt("rad_count", 0);
        // The review prompt appears only while rad_count is 1 to 4 and no review is recorded. It
        // is rebuilt on each resume that finds no prompt showing, and then replaces the static
        // dialog reference.
        if ((radCount == 1 || radCount == 2 || radCount == 3 || radCount == 4)
                && !getSharedPreferences("options", Context.MODE_PRIVATE).getBoolean("review_done", false)
                && (dialog == null || !dialog.isShowing())) {
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
            View review = getLayoutInflater().inflate(R.layout.review_layout, null);
            builder.a.o = review;
            review.setBackgroundColor(0);
            dialog = builder.a();
            dialog.setCanceledOnTouchOutside(false);
            RatingBar ratingBar = (RatingBar) review.findViewById(R.id.ratingBar);
            View four_plus_cl = review.findViewById(R.id.four_plus_cl);
            View four_minus_cl = review.findViewById(R.id.four_minus_cl);
            Button rate_pl_btn = (Button) review.findViewById(R.id.rate_pl_btn);
            Button skip_btn = (Button) review.findViewById(R.id.skip_btn);
            Button feedback_btn = (Button) review.findViewById(R.id.feedback_btn);
            Button close_review_dialog = (Button) review.findViewById(R.id.close_review_dialog);
            rate_pl_btn.setOnClickListener(this);
            feedback_btn.setOnClickListener(this);
            close_review_dialog.setOnClickListener(this);
            skip_btn.setOnClickListener(this);
            // The holder starts at 2.0. It is shared with RatingChangeListener together with the
            // close button and the two layouts it receives.
            float[] ratingHolder = new float[]{2.0F};
            ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(
                    ratingHolder, close_review_dialog, four_plus_cl, four_minus_cl));
            if (dialog != null) {
                dialog.show();
            }
        }

        // Remote config for the default Firebase app. Settings are applied through v6.l_2.c, then
        // the task from a() gets success, failure and completion listeners.
        ya.d_2 remoteConfig = j8.d_2.d().c(ya.n.class).b("firebase");
        ya.i_2.a_2 settingsBuilder = new ya.i_2.a_2();
        // 86400 seconds is one day.
        settingsBuilder.a(86400L);
        ya.i_2 settings = new ya.i_2(settingsBuilder);
        v6.l_2.c(remoteConfig.b, new ya.a_2(remoteConfig, settings));
        remoteConfig.a()
                .c(new RemoteConfigSuccessListener(this, remoteConfig))
                .f(new RemoteConfigFailureListener(this))
                .b(new androidx.camera.lifecycle.c_2(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the connection this screen opened (DonateBillingListener.b ends the static client),
        // so neither the service nor the static field keeps this activity.
        if (billingClient instanceof b3.b_2 && ((b3.b_2) billingClient).e == this) {
            new DonateBillingListener(this).b();
            billingClient = null;
        }
    }

    /**
     * Reads the stars from the static dialog and falls back to 0 when the dialog or the bar is
     * missing. Example: Close with three stars logs Close - 3.0 under inAppRating.
     */
    public final void sendRatingEvent(String event) {
        float rating = 0.0F;
        try {
            rating = ((RatingBar) dialog.findViewById(R.id.ratingBar)).getRating();
        } catch (Exception e) {
        }
        Bundle bundle = new Bundle();
        bundle.putString("inAppRating", event + " - " + rating);
        FirebaseAnalytics.getInstance(getApplicationContext()).a("inAppRating", bundle);
    }

    /**
     * The checks run in order: charger, then network, then camera and audio permission for D and E
     * only. A failing check shows a toast. Passing all of them shows the notice dialog, whose
     * start listener receives the spinner and the dialog.
     */
    public final void startTest() {
        CommonUtils utils = CommonUtils.INSTANCE;
        String message;
        if (utils.isCharging(getApplicationContext())) {
            message = "Please Remove The Charger";
        } else if (utils.isNetworkConnected(getApplicationContext())) {
            // PERMISSION_DENIED on either permission is enough to send D or E to the permission
            // dialog. Other tests skip that check.
            boolean needsPermission = y0.a_2.a(getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_DENIED
                    || y0.a_2.a(getApplicationContext(), "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_DENIED;
            if (Intrinsics.areEqual(currentTestClass, D.class) && needsPermission
                    || Intrinsics.areEqual(currentTestClass, com.norravo.individualbatterytests.tests.E.class) && needsPermission) {
                showPermissionDialog();
                return;
            }
            androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
            View notice = getLayoutInflater().inflate(R.layout.notice_layout, null);
            Button startbtn = (Button) notice.findViewById(R.id.test_start);
            Button cancel = (Button) notice.findViewById(R.id.cancel);
            Spinner backaccept = (Spinner) notice.findViewById(R.id.spinner);
            builder.b(notice);
            androidx.appcompat.app.b_2 noticeDialog = builder.a();
            startbtn.setOnClickListener(new StartTestClickListener(this, backaccept, noticeDialog));
            cancel.setOnClickListener(new DismissDialogListener(noticeDialog));
            noticeDialog.show();
            return;
        } else {
            message = "Please connect to internet as results will be sent to server for scoreboard";
        }
        utils.showToast(this, message);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles only request code 1 with non-empty results, and both of the first two grants
        // must be granted.
        if (requestCode == 1 && permissions.length != 0 && grantResults.length != 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                CommonUtils.INSTANCE.showToast(this, "Starting Test");
                // Clicks the stored test's start button again, so the normal startTest checks run
                // again.
                if (Intrinsics.areEqual(currentTestClass, D.class)) {
                    findViewById(R.id.startTestD).performClick();
                }
                if (Intrinsics.areEqual(currentTestClass, com.norravo.individualbatterytests.tests.E.class)) {
                    findViewById(R.id.startTestE).performClick();
                }
            } else {
                CommonUtils.INSTANCE.showToast(this, "Please accept all the permissions to continue tests");
            }
        }
    }

    public static final class UiHelper {

        /**
         * A toast failure is passed to s8.d_2.a().b as text instead of being thrown to the caller.
         */
        public final void showToast(Activity activity, String message) {
            try {
                CommonUtils.INSTANCE.showToast(activity, message);
            } catch (Exception e) {
                s8.d_2.a().b("Toast Error - " + e.getLocalizedMessage());
            }
        }

        /**
         * Chooses the unit by range and uses singular words only at exact values. Examples: 0
         * gives Calculating, 1 gives 1.0 Second, 90 gives 1.5 Minutes, 7200 gives 2.0 Hours, and
         * 172800 gives 2.0 Days.
         */
        public final String formatDuration(double second) {
            NumberFormat format = new DecimalFormat("0.0");
            if (second <= 0.0) {
                return "Calculating";
            } else if (second == 1.0) {
                return format.format(second) + " Second";
            } else if (second < 60.0) {
                return format.format(second) + " Seconds";
            } else if (second == 60.0) {
                return format.format(second / 60) + " Minute";
            } else if (second < 3600.0) {
                return format.format(second / 60) + " Minutes";
            } else if (second == 3600.0) {
                double sixty = 60;
                return format.format(second / sixty / sixty) + " Hour";
            } else if (second < 86400.0) {
                double sixty = 60;
                return format.format(second / sixty / sixty) + " Hours";
            } else if (second == 86400.0) {
                double sixty = 60;
                return format.format(second / sixty / sixty / 24) + " Day";
            } else {
                double sixty = 60;
                return format.format(second / sixty / sixty / 24) + " Days";
            }
        }

        /**
         * Starts the intent only when an app can handle it, and otherwise shows a toast instead of
         * throwing.
         */
        public final void startActivitySafely(Activity activity, Intent intent) {
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            } else {
                showToast(activity, "Cannot Find Suitable Application");
            }
        }
    }
}
