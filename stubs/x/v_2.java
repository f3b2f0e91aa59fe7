// Stand-in (stubs/) for CameraX's CameraX instance: holds the application context; there is no device to open.
package x;

import android.content.Context;

public final class v_2 {

    public final Context a;

    public v_2(Context context) {
        this.a = context.getApplicationContext();
    }
}
