// Stand-in (stubs/) for AndroidX's ConstraintLayout: a framework FrameLayout, with a_2 as its
// layout params.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Layout params of the given width that fill the parent's height.
    public static class a_2 extends ViewGroup.MarginLayoutParams {
        public a_2(int width) {
            super(width, MATCH_PARENT);
        }
    }
}
