// Stand-in (stubs/) for Firebase Remote Config's component: one config per namespace (b(String)).
package ya;

import java.util.HashMap;
import java.util.Map;

public final class n {
    private final Map<String, d_2> configs = new HashMap<>();

    public n(j8.d_2 app) {
    }

    public synchronized d_2 b(String namespace) {
        d_2 config = configs.get(namespace);
        if (config == null) {
            config = new d_2();
            configs.put(namespace, config);
        }
        return config;
    }
}
