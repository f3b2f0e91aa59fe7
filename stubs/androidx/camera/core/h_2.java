// Stand-in (stubs/) for CameraX's image capture use case: each capture writes a small placeholder picture to the
// file it is given and reports to the callback on the given executor (no device).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

import x.u0;

public final class h_2 {

    /** Output file options: where the picture goes. */
    public static final class n {
        public final File a;

        public n(File file) {
            this.a = file;
        }
    }

    /** Capture callback: a on success, b on error. */
    public interface m_2 {
        void a(o_2 results);

        void b(u0 exception);
    }

    /** Output file results: where the picture was saved. */
    public static final class o_2 {
        public final Uri a;

        public o_2(Uri savedUri) {
            this.a = savedUri;
        }
    }

    public final void H(n outputFileOptions, Executor executor, m_2 callback) {
        executor.execute(() -> {
            File file = outputFileOptions.a;
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap picture = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
                if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    // Where the host cannot encode, the JPEG start and end markers stand for the picture.
                    out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
                }
            } catch (IOException e) {
                callback.b(new u0("Failed to write the picture to " + file, e));
                return;
            }
            callback.a(new o_2(Uri.fromFile(file)));
        });
    }
}
