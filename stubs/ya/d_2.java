// Stand-in (stubs/) for Firebase Remote Config's config object. There is no server: a fetch finds
// no remote values, it only records its time (at most once per minimum fetch interval) and
// completes at once; activate() makes the last fetch the active one.
package ya;

import java.util.concurrent.Executor;

import v6.j_2;
import v6.z_2;

public final class d_2 {
    /** Runs config work on the caller's thread: nothing here waits on a network. */
    public final Executor b = Runnable::run;
    public volatile i_2 settings = new i_2(new i_2.a_2());
    /** Time of the last fetch and of the fetch last activated, in milliseconds (0 = none). */
    public long fetchTime;
    public long activeFetchTime;

    /** fetch */
    public z_2<Void> a() {
        j_2<Void> source = new j_2<>();
        long now = System.currentTimeMillis();
        synchronized (this) {
            if (fetchTime == 0 || now - fetchTime >= settings.a * 1000L) {
                fetchTime = now;
            }
        }
        source.b(null);
        return source.a;
    }

    /** Returns true when a fetch newer than the active one was activated. */
    public synchronized boolean activate() {
        boolean newer = fetchTime > activeFetchTime;
        activeFetchTime = fetchTime;
        return newer;
    }
}
