package app.camera;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders output sizes by how far they are from the target size, so the minimum is the closest.
 */
public final class SizeComparator implements Comparator<Size> {

    public final int targetWidth;
    public final int targetHeight;

    public SizeComparator(int targetWidth, int targetHeight) {
        this.targetWidth = targetWidth;
        this.targetHeight = targetHeight;
    }

    @Override
    public final int compare(Size a, Size b) {
        return Integer.compare(distance(a), distance(b));
    }

    private int distance(Size size) {
        return Math.abs(size.getWidth() - targetWidth) + Math.abs(size.getHeight() - targetHeight);
    }
}
