// Stand-in (stubs/) for the Realtime Database's query parameters: i the default (no query).
package r9;

public final class d_2 {
    public static final d_2 i = new d_2();
}
