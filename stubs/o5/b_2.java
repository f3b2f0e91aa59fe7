// Stand-in (stubs/) for the ads SDK's native ad: the headline and body a template shows; c_2 is
// the listener a loaded native ad is handed to.
package o5;

public class b_2 {
    public final String headline;
    public final String body;

    public b_2(String headline, String body) {
        this.headline = headline;
        this.body = body;
    }

    public interface c_2 {
        void b(b_2 nativeAd);
    }
}
