// Stand-in (stubs/) for the Realtime Database's priority utilities: j(path, priority) makes the
// priority node (empty for null); only strings and numbers can be priorities.
package d;

public final class c_2 {
    public static t9.m_2 j(m9.i_2 path, Object priority) {
        if (priority != null && !(priority instanceof String) && !(priority instanceof Number)) {
            throw new h9.b_2("Invalid priority at " + path);
        }
        return new t9.m_2(priority, null);
    }
}
