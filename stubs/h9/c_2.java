// Stand-in (stubs/) for the Realtime Database's set-value work: scheduled on the repository, it
// writes the node at the reference's path and hands the write's listener (the pair's second
// part) the outcome.
package h9;

public final class c_2 implements Runnable {
    public final d_2 ref;
    public final t9.m_2 node;
    public final p9.e_2<?, p9.k_2> listener;

    public c_2(d_2 ref, t9.m_2 node, p9.e_2<?, p9.k_2> listener) {
        this.ref = ref;
        this.node = node;
        this.listener = listener;
    }

    @Override
    public void run() {
        ref.a.set(ref.b, node, listener.b);
    }
}
