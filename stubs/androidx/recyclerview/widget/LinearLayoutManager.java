// Stand-in (stubs/) for AndroidX's LinearLayoutManager: only the orientation the list is laid out
// in (0 horizontal, 1 vertical, as LinearLayout counts them).
package androidx.recyclerview.widget;

public class LinearLayoutManager {

    int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    // Sets the orientation.
    public void j1(int orientation) {
        this.orientation = orientation;
    }
}
