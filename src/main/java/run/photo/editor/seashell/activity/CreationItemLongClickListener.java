/*
 * A long press on a grid cell enters selection mode. It swaps the normal toolbar for the selection
 * toolbar and toggles the pressed cell's selection.
 */
package run.photo.editor.seashell.activity;

import android.view.View;

class CreationItemLongClickListener implements View.OnLongClickListener{

    final CreationActivity.GridAdapter adapter;

    CreationItemLongClickListener(CreationActivity.GridAdapter adapter) {
        this.adapter=adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.activity.selectionMode = true;
        adapter.activity.normalBar.setVisibility(View.GONE);
        adapter.activity.selectionBar.setVisibility(View.VISIBLE);
        int p = adapter.activity.recyclerView.getChildAdapterPosition(v);
        adapter.activity.toggleSelection(p);
        // Returning true consumes the long press, so the view's click listener does not also fire
        // for it.
        return true;
    }
}
