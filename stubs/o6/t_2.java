// Stand-in (stubs/) for the billing library's empty immutable list holder: s is its shared iterator.
package o6;

public final class t_2 {
    public static final r_2 s = new r_2();
}
