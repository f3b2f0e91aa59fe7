package app.threadprogress;

import com.norravo.individualbatterytests.tests.F;

/**
 * F's worker: until interrupted, writes a new message every 100 ms; on the UI thread the message
 * joins F.messages, the adapter is told of the new item and the list scrolls to it. F.counter
 * numbers the messages.
 */
public final class MessageLoader implements Runnable {
    public final F activity;

    public MessageLoader(F activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                final String message = "Message " + (++activity.counter[0]);
                activity.runOnUiThread(() -> {
                    activity.messages.add(message);
                    int position = activity.messages.size() - 1;
                    activity.adapter.notifyItemInserted(position);
                    activity.getRecyclerView().scrollToPosition(position);
                });
                Thread.sleep(100);
            }
        } catch (InterruptedException e) {
            // Interrupted while waiting: the test is over.
        }
    }
}
