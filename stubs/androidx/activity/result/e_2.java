// Stand-in (stubs/) for the compiler's outlined StringBuilder helper: a builder holding three
// strings in order.
package androidx.activity.result;

public class e_2 {

    public static StringBuilder a(String first, String second, String third) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }
}
