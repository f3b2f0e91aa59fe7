// Stand-in (stubs/) for a library class whose nested callback type b_2 the ads settings callback
// implements; it has no members the code calls.
package c3;

public class q_2 {

    public interface b_2 {
    }
}
