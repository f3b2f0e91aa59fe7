// Stand-in (stubs/) for AndroidX's RecyclerView: a ScrollView around a LinearLayout that holds one
// item view per adapter item, created and bound by the adapter when it is set or notifies an
// insert, and scrolled to an item on request.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public final void notifyItemInserted(int position) {
            if (view != null) {
                view.insert(position);
            }
        }
    }

    private final LinearLayout list;
    private Adapter adapter;
    private int scrollTarget = -1;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new ScrollView.LayoutParams(-1, -2));
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        list.setOrientation(layoutManager.orientation);
    }

    /**
     * Every item gets its own view here, created and bound at once, and a second adapter keeps the
     * first one's item views; AndroidX creates and binds only the items on screen, recycles their
     * views and drops the old adapter's views.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            insert(position);
        }
    }

    // The item comes into view at the next layout.
    public void scrollToPosition(int position) {
        scrollTarget = position;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (scrollTarget >= 0 && scrollTarget < list.getChildCount()) {
            View item = list.getChildAt(scrollTarget);
            int y = getScrollY();
            if (item.getBottom() - y > getHeight()) {
                y = item.getBottom() - getHeight();
            }
            if (item.getTop() < y) {
                y = item.getTop();
            }
            scrollTo(0, y);
        }
        scrollTarget = -1;
    }

    void insert(int position) {
        ViewHolder holder = adapter.onCreateViewHolder(list, 0);
        list.addView(holder.itemView, position);
        adapter.onBindViewHolder(holder, position);
    }
}
