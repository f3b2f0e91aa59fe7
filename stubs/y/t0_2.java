// Stand-in (stubs/) for CameraX's lens-facing camera filter (0 front, 1 back).
package y;

public final class t0_2 implements x.m_2 {

    public final int a;

    public t0_2(int lensFacing) {
        this.a = lensFacing;
    }
}
