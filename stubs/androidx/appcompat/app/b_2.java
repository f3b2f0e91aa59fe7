// Stand-in (stubs/) for AppCompat's AlertDialog under its obfuscated name, with its builder a_2
// (a() creates the dialog, b(View) sets its view).
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class b_2 extends AlertDialog {

    protected b_2(Context context) {
        super(context);
    }

    public static class a_2 extends AlertDialog.Builder {

        public a_2(Context context) {
            super(context);
        }

        public a_2 b(View view) {
            setView(view);
            return this;
        }

        public b_2 a() {
            b_2 dialog = new b_2(context);
            a.a(dialog);
            return dialog;
        }
    }
}
