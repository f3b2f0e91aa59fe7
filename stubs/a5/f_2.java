// Stand-in (stubs/) for the ads SDK's native ad loader for one unit id: a(request) loads a native
// ad and hands it to the loaded listener, or, while d_2.failLoads is set, hands a load error to the
// ad listener; both on the main looper.
package a5;

public class f_2 {
    private final String adUnitId;
    private final o5.b_2.c_2 loadedListener;
    private final c_2 adListener;

    public f_2(String adUnitId, o5.b_2.c_2 loadedListener, c_2 adListener) {
        this.adUnitId = adUnitId;
        this.loadedListener = loadedListener;
        this.adListener = adListener;
    }

    public final void a(e_2 request) {
        d_2.post(() -> {
            if (d_2.failLoads) {
                adListener.c(new k_2("No ad loaded"));
            } else {
                loadedListener.b(new o5.b_2("Test ad", "Ad unit " + adUnitId));
            }
        });
    }
}
