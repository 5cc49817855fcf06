// Stand-in for an outside effect library's effect-list adapter (known only through its callers): one square label per effect.
package com.lyrebirdstudio.lyrebirdlibrary;

import android.support.v7.widget.RecyclerView;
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

    final String[] items;
    final a_2 listener;
    final int backgroundColorRes;
    final int itemSizePx;
    b_2 secondListener;

    public o(String[] items, a_2 listener, int backgroundColorRes, int selectedColorRes, int itemSizePx, boolean unusedFlag) {
        this.items = items;
        this.listener = listener;
        this.backgroundColorRes = backgroundColorRes;
        this.itemSizePx = itemSizePx;
    }

    public void a(b_2 listener) {
        this.secondListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setLayoutParams(new ViewGroup.LayoutParams(itemSizePx, itemSizePx));
        label.setGravity(Gravity.CENTER);
        label.setTextColor(0xFF212121);
        label.setBackgroundResource(backgroundColorRes);
        return new ItemHolder(label);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        ((TextView) holder.itemView).setText(items[position]);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.a(holder.getAdapterPosition());
                if (secondListener != null) {
                    secondListener.a(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {

        ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
