// Stand-in (stubs/) for the ads SDK's full-screen content callback: a() when the ad is dismissed,
// b(error) when it fails to show, c() when it is shown. Each does nothing unless overridden.
package a5;

public abstract class j_2 {

    public void a() {
    }

    public void b(a_2 error) {
    }

    public void c() {
    }
}
