// Stand-in (stubs/) for AppCompat's AlertController: only its parameter holder b_2 is used, which
// a builder fills and then applies to a framework AlertDialog.
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {

    public static class b_2 {
        public CharSequence d; // title
        public CharSequence f; // message
        public CharSequence g; // positive button text
        public DialogInterface.OnClickListener h;
        public CharSequence i; // negative button text
        public DialogInterface.OnClickListener j;
        public boolean k = true; // cancelable
        public View o; // custom view

        void a(android.app.AlertDialog dialog) {
            if (d != null) {
                dialog.setTitle(d);
            }
            if (f != null) {
                dialog.setMessage(f);
            }
            if (g != null) {
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, g, h);
            }
            if (i != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, i, j);
            }
            dialog.setCancelable(k);
            if (o != null) {
                dialog.setView(o);
            }
        }
    }
}
