// Stand-in (stubs/) for the ads SDK's ad listener: c(error) when a load fails, e() when a banner
// has loaded, N() on a click. Each does nothing unless overridden.
package a5;

public abstract class c_2 {

    public void c(k_2 error) {
    }

    public void e() {
    }

    public void N() {
    }
}
