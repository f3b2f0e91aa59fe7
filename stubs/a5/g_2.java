// Stand-in (stubs/) for the ads SDK's banner ad view: a plain frame the banner listener puts into its
// container.
package a5;

import android.content.Context;
import android.widget.FrameLayout;

public class g_2 extends FrameLayout {

    public g_2(Context context) {
        super(context);
    }
}
