// Stand-in (stubs/) for CameraX's preview use case: remembers the PreviewView it is shown on.
package androidx.camera.core;

import androidx.camera.view.PreviewView;

public final class Preview {

    public final PreviewView view;

    public Preview(PreviewView view) {
        this.view = view;
    }
}
