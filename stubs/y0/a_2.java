// Stand-in (stubs/) for AndroidX's ContextCompat: permission check, color, main executor and
// (b_2.b) drawable, handed on to the framework Context.
package y0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.concurrent.Executor;

import compat.ResourceUtils;

public class a_2 {

    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int b(Context context, int id) {
        return context.getColor(id);
    }

    public static Executor c(Context context) {
        return context.getMainExecutor();
    }

    public static class b_2 {
        public static Drawable b(Context context, int id) {
            return ResourceUtils.DrawableLoader.getDrawable(context, id);
        }
    }
}
