// Stand-in (stubs/) for AppCompat's window action bar: wraps the activity's framework ActionBar,
// with e (its toolbar) and d_5 (its container) as the code reaches them.
package e;

import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.view.View;

public class w_2 extends a_2 {

    public final Toolbar e;
    public final Container d_5;
    private final ActionBar bar;

    public w_2(ActionBar bar) {
        this.bar = bar;
        this.e = new Toolbar();
        this.d_5 = new Container();
    }

    // Display options: the bits of mask take the values in options.
    public void e(int options, int mask) {
        bar.setDisplayOptions(options, mask);
    }

    public final class Toolbar {
        public void setTitle(CharSequence title) {
            bar.setTitle(title);
        }

        // The home button is turned off.
        public void j() {
            bar.setHomeButtonEnabled(false);
        }

        // The custom view shown in the bar.
        public void q(View view) {
            bar.setCustomView(view);
        }
    }

    public final class Container {
        public void setPrimaryBackground(Drawable drawable) {
            bar.setBackgroundDrawable(drawable);
        }
    }
}
