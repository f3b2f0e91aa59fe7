package app.threadprogress;

import android.widget.TextView;

import com.norravo.individualbatterytests.tests.A;

/**
 * One of the six CPU threads of test A. Each run is a fixed block of floating-point work; after it
 * the run is counted in A.runCounts and ProgressUpdater is posted to the UI thread. It stops when
 * interrupted or when the activity is finishing or destroyed.
 */
public final class ProgressRunnable implements Runnable {
    public final A activity;
    public final float[] batteryPct;
    public final TextView tv;
    public final int identity;
    public double result;

    public ProgressRunnable(A activity, float[] batteryPct, TextView tv, int identity) {
        this.activity = activity;
        this.batteryPct = batteryPct;
        this.tv = tv;
        this.identity = identity;
    }

    @Override
    public final void run() {
        while (!Thread.currentThread().isInterrupted() && !activity.isFinishing() && !activity.isDestroyed()) {
            double sum = 0.0;
            for (int i = 1; i <= 1000000; i++) {
                sum += Math.sqrt(i) * Math.sin(i);
            }
            this.result = sum;
            activity.runCounts.incrementAndGet(identity - 1);
            // The bar shows the shared battery percent; the row shows this thread's run count.
            activity.runOnUiThread(new ProgressUpdater(activity, batteryPct[0], tv, identity));
        }
    }
}
