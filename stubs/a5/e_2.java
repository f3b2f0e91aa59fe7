// Stand-in (stubs/) for the ads SDK's ad request, built with its nested builder a_2. The stand-in
// needs nothing from it.
package a5;

public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
