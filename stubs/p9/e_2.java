// Stand-in (stubs/) for the Realtime Database's Pair: a and b.
package p9;

public final class e_2<A, B> {
    public final A a;
    public final B b;

    public e_2(A a, B b) {
        this.a = a;
        this.b = b;
    }
}
