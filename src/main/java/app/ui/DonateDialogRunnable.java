/*
 * Turns a list of SKU details into purchase buttons on the donation layout and shows that layout
 * in an AlertDialog. The dialog is created before the buttons so each PurchaseClickListener can
 * hold it and dismiss it later. SKUs are sorted with SkuPriceComparator, and the activity's
 * pendingItems is checked and updated with each SKU's a() value, so a value that is already listed
 * gets no further button. Failures while adding a button or showing the dialog are logged to
 * CrashReporter rather than thrown.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.billingclient.api.SkuDetails;
import com.norravo.individualbatterytests.MainActivity;
import com.norravo.individualbatterytests.R;

import java.util.Collections;
import java.util.List;

import compat.ResourceUtils;
import reporting.CrashReporter;

public final class DonateDialogRunnable implements Runnable {
    public final MainActivity activity;
    public final LinearLayout linearLayout;
    public final List skus;

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        LinearLayout layout = linearLayout;
        List skuList = skus;

        AlertDialog.Builder alert = new AlertDialog.Builder(mainActivity);
        alert.setView(layout);

        // The layout is already set as the dialog view, so buttons added after create() still
        // appear in it.
        final AlertDialog dialog = alert.create();
        // A null or empty list still shows the dialog, with only the message from the click
        // handler.
        if (skuList != null && skuList.size() > 0) {
            SkuPriceComparator comparator = SkuPriceComparator.instance;
            if (skuList.size() > 1) {
                // Sorting works in place, so the caller's list is reordered too. A single-element
                // list needs no sort.
                Collections.sort(skuList, comparator);
            }

            for (SkuDetails skuDetail : (List<SkuDetails>) skuList) {
                if (!mainActivity.pendingItems.contains(skuDetail.a())) {
                    mainActivity.pendingItems.add(Long.valueOf(skuDetail.a()));

                    //Button to Purchase Item
                    final Button button = new Button(mainActivity.getApplicationContext());
                    Drawable buttonDrawable = ResourceUtils.DrawableLoader.getDrawable(mainActivity, R.drawable.button_bg);
                    button.setBackground(buttonDrawable);
                    button.setGravity(Gravity.CENTER);
                    // Padding and margins are raw pixels, not density-scaled.
                    button.setPadding(5, 5, 5, 5);
                    // The price string is placed as read; for example, a "price" of "$1.99" gives
                    // "Donate $1.99 & Remove Ads".
                    String formattedPriceText = String.format("Donate %s & Remove Ads", skuDetail.b.optString("price"));
                    button.setText(formattedPriceText);

                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    buttonLayoutParams.setMargins(10, 10, 10, 10);
                    button.setLayoutParams(buttonLayoutParams);
                    button.setElevation(2.0F);
                    button.setOnClickListener(new PurchaseClickListener(skuDetail, mainActivity, dialog));
                    // A failure to add one button is logged, and the loop moves on to the next SKU
                    // instead of aborting the dialog.
                    try {
                        layout.addView(button);
                    } catch (Exception e) {
                        Log.d("texts", "onSkuDetailsResponse: " + e.getLocalizedMessage());
                        String error = "Billing Error " + e.getLocalizedMessage();
                        CrashReporter.getInstance().log(error);
                    }
                }
            }
        }

        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            // ColorDrawable(0) is fully transparent, so only the layout's own flatdialog
            // background shows as the dialog's shape.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // If show() fails, the user sees a toast and the error is sent to CrashReporter. Nothing
        // is rethrown.
        try {
            dialog.show();
        } catch (Exception e) {
            CommonUtils.INSTANCE.showToast(mainActivity, "Error Occured");
            String error = "Donate View Error " + e.getLocalizedMessage();
            CrashReporter.getInstance().log(error);
        }
    }

    public DonateDialogRunnable(MainActivity activity, LinearLayout linearLayout, List skusToDonate) {
        this.activity = activity;
        this.linearLayout = linearLayout;
        this.skus = skusToDonate;
    }
}
