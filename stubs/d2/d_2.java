// Stand-in (stubs/) for the compiler's hashCode step of a data class: (hash + text's hash) * factor.
package d2;

public class d_2 {

    public static int a(String text, int hash, int factor) {
        return (text.hashCode() + hash) * factor;
    }
}
