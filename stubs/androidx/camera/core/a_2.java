// Stand-in (stubs/) for CameraX's image proxy over a platform image: a_3 is a plane backed by a byte buffer.
package androidx.camera.core;

import java.nio.ByteBuffer;

public final class a_2 {

    public static final class a_3 implements l_2.a_2 {
        public final ByteBuffer buffer;

        public a_3(ByteBuffer buffer) {
            this.buffer = buffer;
        }

        public final ByteBuffer a() {
            return buffer;
        }
    }
}
