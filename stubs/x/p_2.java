// Stand-in (stubs/) for CameraX's camera selector: the set of camera filters it was built from.
package x;

import java.util.LinkedHashSet;

public final class p_2 {

    public final LinkedHashSet<m_2> a;

    public p_2(LinkedHashSet<m_2> filters) {
        this.a = filters;
    }
}
