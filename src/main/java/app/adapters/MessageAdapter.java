/*
 * Binds a list to a RecyclerView. Each row is a bare TextView built in code, and its text is
 * String.valueOf of the item at that position, so items of any type can be shown. The adapter
 * keeps the caller's list reference, so rows follow that list only when the caller notifies the
 * adapter of changes.
 */
package app.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows F's messages, one TextView per message, in the list.
 */
public final class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
    /**
     * The caller's own list: getItemCount reads its size live, so an add must be followed by a
     * notify call or the rows fall out of step.
     */
    public final ArrayList messages;
    public final Context context;

    public MessageAdapter(ArrayList messages, Context context) {
        this.messages = messages;
        this.context = context;
    }

    @Override
    public final Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(context);
        // Padding here is in pixels, not dp.
        textView.setPadding(16, 16, 16, 16);
        return new Holder(textView);
    }

    @Override
    public final void onBindViewHolder(Holder holder, int position) {
        // String.valueOf shows a null item as the text "null" instead of throwing.
        holder.text.setText(String.valueOf(messages.get(position)));
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
