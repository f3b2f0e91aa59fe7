// Stand-in (stubs/) for the Realtime Database's push id generator state: a the random source, b the
// last time used, c the last twelve random digits (the caller builds the id).
package p9;

import java.util.Random;

public final class h_2 {
    public static final Random a = new Random();
    public static long b;
    public static final int[] c = new int[12];
}
