// Stand-in (stubs/) for the Realtime Database's ChildKey: e(key) makes one, r its text.
package t9;

public final class b_2 {
    public final String r;

    private b_2(String key) {
        this.r = key;
    }

    public static b_2 e(String key) {
        return new b_2(key);
    }
}
