// Stand-in (stubs/) for the Realtime Database's Node: a plain value (null for an empty node) with
// its priority node.
package t9;

public final class m_2 {
    public final Object a;
    public final m_2 b;

    public m_2(Object value, m_2 priority) {
        this.a = value;
        this.b = priority;
    }
}
