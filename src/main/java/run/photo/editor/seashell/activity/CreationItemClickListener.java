/*
 * Handles a tap on a grid cell of the creation screen. In selection mode the tap toggles that
 * cell's selection. Otherwise it opens the full-screen viewer and passes the folder path, the item
 * count and the tapped position as intent extras.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;
import android.view.View;

class CreationItemClickListener implements View.OnClickListener{
    final CreationActivity.GridAdapter adapter;
    final CreationActivity.GridAdapter.ViewHolder holder;

    CreationItemClickListener(CreationActivity.GridAdapter adapter,CreationActivity.GridAdapter.ViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    @Override
    public void onClick(final View v) {

        try {
            if (adapter.activity.selectionMode) {
                // The position is looked up from the recycler view for the tapped view itself, so
                // it follows the adapter's current order.
                int p = adapter.activity.recyclerView.getChildAdapterPosition(v);
                adapter.activity.toggleSelection(p);
            } else {

                Intent intent = new Intent(adapter.activity.getApplicationContext(), CreationViewActivity.class);
                intent.putExtra("filepath", adapter.activity.filePath);
                intent.putExtra("size", adapter.items.size());
                // getAdapterPosition returns -1 (NO_POSITION) while the item is being removed or
                // rebound.
                intent.putExtra("position", holder.getAdapterPosition());

                adapter.activity.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
