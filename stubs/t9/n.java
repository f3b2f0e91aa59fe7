// Stand-in (stubs/) for the Realtime Database's node utilities: b(value, priority) makes a node.
package t9;

public final class n {
    public static m_2 b(Object value, m_2 priority) {
        return new m_2(value, priority);
    }
}
