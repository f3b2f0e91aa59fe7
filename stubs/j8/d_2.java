// Stand-in (stubs/) for FirebaseApp: d() the default app, b() (its not-deleted check), c(Class) looks a
// component up (created once, through its constructor taking the app), field c its options. The
// app ships no google-services file, so the default options name a project id only; the database
// URL is then built from it by the caller. No server is contacted.
package j8;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private static d_2 defaultApp;

    public final Options c = new Options(null, "individual-battery-tests");
    private final Map<Class<?>, Object> components = new HashMap<>();

    public static synchronized d_2 d() {
        if (defaultApp == null) {
            defaultApp = new d_2();
        }
        return defaultApp;
    }

    /** checkNotDeleted: nothing deletes this app here, so it is always usable. */
    public void b() {
    }

    /** Returns the component of that type, or null when the type is not a component. */
    public synchronized <T> T c(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor(d_2.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                return null;
            }
            components.put(type, component);
        }
        return type.cast(component);
    }

    public static final class Options {
        /** Database URL */
        public final String c;
        /** Project id */
        public final String g;

        public Options(String databaseUrl, String projectId) {
            this.c = databaseUrl;
            this.g = projectId;
        }
    }
}
