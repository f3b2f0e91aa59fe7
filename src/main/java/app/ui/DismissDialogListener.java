/*
 * View click handler that dismisses the alert dialog given at construction, whatever view was
 * clicked.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.b_2;

import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogListener implements View.OnClickListener {

    public final b_2 alertDialog;

    public DismissDialogListener(b_2 alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View vw) {
        // Fails fast with an exception if the stored dialog is null.
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        alertDialog.dismiss();
    }
}
