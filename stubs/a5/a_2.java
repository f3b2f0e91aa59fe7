// Stand-in (stubs/) for the ads SDK's ad error: b is its message.
package a5;

public class a_2 {
    public final String b;

    public a_2(String message) {
        b = message;
    }
}
