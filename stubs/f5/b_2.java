// Stand-in (stubs/) for the ads SDK's initialisation-complete listener.
package f5;

public interface b_2 {
    void a(a_2 status);
}
