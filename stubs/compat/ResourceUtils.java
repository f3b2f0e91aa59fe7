// Stand-in (stubs/) for AndroidX's ContextCompat drawable loader (y0.a_2.b_2.b hands on to it).
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceUtils {

    public static final class DrawableLoader {
        public static Drawable getDrawable(Context context, int id) {
            return context.getDrawable(id);
        }
    }
}
