// Stand-in for an outside effect library's effect-list adapter (known only through its callers): one square label per effect.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class o extends RecyclerView.Adapter<o.ItemHolder> {

    public interface a_2 {
        void a(int i);
    }

    public interface b_2 {
        void a(int i);
    }

    private final String[] items;
    private final a_2 listener;
    private final int backgroundColorRes;
    private final int selectedColorRes;
    private final int itemSizePx;
    private b_2 secondListener;
    private TextView selectedView;

    public o(String[] items, a_2 listener, int backgroundColorRes, int selectedColorRes, int itemSizePx, boolean unusedFlag) {
        this.items = items == null ? new String[0] : items;
        this.listener = listener;
        this.backgroundColorRes = backgroundColorRes;
        this.selectedColorRes = selectedColorRes;
        this.itemSizePx = itemSizePx;
    }

    public void a(b_2 listener) {
        this.secondListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new ViewGroup.MarginLayoutParams(itemSizePx, itemSizePx));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xFF212121);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        return new ItemHolder(tv);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final TextView tv = (TextView) holder.itemView;
        tv.setText(items[position]);
        tv.setBackgroundColor(color(tv.getContext(), backgroundColorRes, 0xFFFFFFFF));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = holder.getAdapterPosition();
                if (i == RecyclerView.NO_POSITION) {
                    return;
                }
                if (selectedView != null) {
                    selectedView.setBackgroundColor(color(tv.getContext(), backgroundColorRes, 0xFFFFFFFF));
                }
                selectedView = tv;
                tv.setBackgroundColor(color(tv.getContext(), selectedColorRes, 0xFFE0E0E0));
                if (listener != null) {
                    listener.a(i);
                }
                if (secondListener != null) {
                    secondListener.a(i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    private static int color(Context context, int id, int fallback) {
        try {
            return context.getResources().getColor(id, null);
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
