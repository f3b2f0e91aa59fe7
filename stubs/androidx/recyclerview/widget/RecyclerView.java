// Stand-in (stubs/) for AndroidX's RecyclerView: a ScrollView around a LinearLayout that holds one
// view holder per adapter item, created and bound by the adapter, bound again when the adapter
// notifies, and scrolled to an item on request.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public abstract static class ViewHolder {
        public final View itemView;
        int viewType;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView view;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (view != null) {
                view.rebind();
            }
        }

        public final void notifyItemInserted(int position) {
            if (view != null) {
                view.insert(position);
            }
        }
    }

    private final LinearLayout list;
    private final List<ViewHolder> holders = new ArrayList<>();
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

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.view = null;
        }
        this.adapter = adapter;
        holders.clear();
        list.removeAllViews();
        if (adapter != null) {
            adapter.view = this;
            rebind();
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

    private ViewHolder create(int position) {
        int viewType = adapter.getItemViewType(position);
        ViewHolder holder = adapter.onCreateViewHolder(list, viewType);
        holder.viewType = viewType;
        return holder;
    }

    // Every item is bound again; holders of a matching view type are reused.
    void rebind() {
        int count = adapter.getItemCount();
        for (int position = 0; position < count; position++) {
            if (position >= holders.size()) {
                insertHolder(position);
            } else if (holders.get(position).viewType != adapter.getItemViewType(position)) {
                holders.remove(position);
                list.removeViewAt(position);
                insertHolder(position);
            }
            adapter.onBindViewHolder(holders.get(position), position);
        }
        while (holders.size() > count) {
            holders.remove(count);
            list.removeViewAt(count);
        }
    }

    void insert(int position) {
        insertHolder(position);
        adapter.onBindViewHolder(holders.get(position), position);
    }

    private void insertHolder(int position) {
        ViewHolder holder = create(position);
        holders.add(position, holder);
        list.addView(holder.itemView, position);
    }
}
