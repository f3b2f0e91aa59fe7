// Stand-in (stubs/) for the Firebase Realtime Database's component: a(url) gives one database
// instance per database root URL.
package h9;

import java.util.HashMap;
import java.util.Map;

public final class g_2 {
    public final j8.d_2 app;
    private final Map<String, f_2> instances = new HashMap<>();

    public g_2(j8.d_2 app) {
        this.app = app;
    }

    public synchronized f_2 a(String url) {
        f_2 database = instances.get(url);
        if (database == null) {
            database = new f_2(app, url);
            instances.put(url, database);
        }
        return database;
    }
}
