// Stand-in (stubs/) for AppCompat's AlertDialog, built on the framework android.app.AlertDialog;
// b_2 is the same dialog under its obfuscated name.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {

    protected AlertDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public final AlertController.b_2 a = new AlertController.b_2();
        final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            a.o = view;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context);
            a.a(dialog);
            return dialog;
        }
    }
}
