// Stand-in (stubs/) for the Realtime Database's utilities: d(url) parses a database URL, b(boolean)
// asserts, a the hex digits.
package p9;

import android.net.Uri;

public final class l_2 {
    public static final char[] a = "0123456789abcdef".toCharArray();

    public static f_2 d(String url) {
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return new f_2(uri.getScheme() + "://" + uri.getAuthority(), new m9.i_2(path == null ? "" : path));
    }

    public static void b(boolean condition) {
        if (!condition) {
            throw new AssertionError("Assertion failed");
        }
    }
}
