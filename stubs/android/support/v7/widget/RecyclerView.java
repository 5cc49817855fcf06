// Stand-in for the support library's RecyclerView (not served): a plain scroll view that builds one view per item, no recycling.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {

    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<ViewHolder>();
    private FrameLayout scroller;
    private boolean horizontal;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.attached.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null && !adapter.attached.contains(this)) {
            adapter.attached.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (layoutManager != null && layoutManager.recyclerView == this) {
            layoutManager.recyclerView = null;
        }
        layoutManager = layout;
        if (layout != null) {
            layout.recyclerView = this;
        }
        rebuild();
    }

    public void scrollToPosition(final int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        scrollNow(position);
        // Not laid out yet: try again once layout has happened.
        post(new Runnable() {
            @Override
            public void run() {
                if (position < holders.size()) {
                    scrollNow(position);
                }
            }
        });
    }

    private void scrollNow(int position) {
        View line = holders.get(position).itemView;
        if (line.getParent() instanceof View && line.getParent() != scroller.getChildAt(0)) {
            line = (View) line.getParent();
        }
        if (horizontal) {
            scroller.scrollTo(line.getLeft(), 0);
        } else {
            scroller.scrollTo(0, line.getTop());
        }
    }

    public int getChildAdapterPosition(View child) {
        for (ViewHolder holder : holders) {
            if (holder.itemView == child) {
                return holder.position;
            }
        }
        return NO_POSITION;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        for (ViewHolder holder : holders) {
            holder.position = NO_POSITION;
        }
        holders.clear();
        scroller = null;
        if (adapter == null) {
            return;
        }
        int span = 1;
        horizontal = false;
        if (layoutManager instanceof LinearLayoutManager) {
            horizontal = ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        }
        if (layoutManager instanceof GridLayoutManager) {
            span = Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount());
        }
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (horizontal) {
            HorizontalScrollView hsv = new HorizontalScrollView(context);
            hsv.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            scroller = hsv;
        } else {
            ScrollView sv = new ScrollView(context);
            sv.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            scroller = sv;
        }
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        int count = adapter.getItemCount();
        LinearLayout row = null;
        for (int pos = 0; pos < count; pos++) {
            ViewGroup parent = content;
            if (span > 1) {
                if (pos % span == 0) {
                    row = new LinearLayout(context);
                    row.setOrientation(horizontal ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
                    row.setWeightSum(span);
                    content.addView(row, horizontal
                            ? new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                            : new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(pos));
            holder.position = pos;
            holders.add(holder);
            adapter.onBindViewHolder(holder, pos);
            View view = holder.itemView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            parent.addView(view, itemParams(view.getLayoutParams(), span > 1));
        }
    }

    private LinearLayout.LayoutParams itemParams(ViewGroup.LayoutParams old, boolean weighted) {
        LinearLayout.LayoutParams lp;
        if (old instanceof LinearLayout.LayoutParams) {
            lp = new LinearLayout.LayoutParams((LinearLayout.LayoutParams) old);
        } else if (old instanceof MarginLayoutParams) {
            lp = new LinearLayout.LayoutParams((MarginLayoutParams) old);
        } else if (old != null) {
            lp = new LinearLayout.LayoutParams(old);
        } else {
            lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        if (weighted) {
            lp.weight = 1f;
            if (horizontal) {
                lp.height = 0;
            } else {
                lp.width = 0;
            }
        }
        return lp;
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final List<RecyclerView> attached = new ArrayList<RecyclerView>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView rv : new ArrayList<RecyclerView>(attached)) {
                rv.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {

        RecyclerView recyclerView;
    }
}
