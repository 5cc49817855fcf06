/*
 * Sets the activity's shape index from the tapped row, then finds each shape item whose id equals
 * the selected layer index and rebuilds its masked bitmap and the background of its image view.
 */
package run.photo.editor.seashell.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import run.photo.editor.seashell.ShapeUtils;
import run.photo.editor.seashell.utils.EditorState;

/**
 * Tap on a shape thumbnail: it becomes the current shape and the selected photo is masked with it
 * anew, keeping its opacity.
 */
class ShapeClickListener implements View.OnClickListener {
    final EditActivity.ShapeAdapter adapter;
    final EditActivity.ShapeAdapter.ShapeViewHolder holder;

    ShapeClickListener(EditActivity.ShapeAdapter adapter, EditActivity.ShapeAdapter.ShapeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        EditActivity activity = adapter.activity;
        activity.shapeIndex = holder.getAdapterPosition();
        for (ShapeUtils.ShapeItem shape : EditorState.shapeItems) {
            if (shape.getId() == activity.getSelectedIndex()) {
                // Masks the original rather than the earlier masked bitmap, so choosing a new
                // shape replaces the old mask instead of stacking on it.
                Bitmap shaped = activity.applyShapeMask(activity.shapeIndex, shape.getOriginalBitmap());
                shape.setShapeIndex(activity.shapeIndex);
                shape.setShapedBitmap(shaped);
                ImageView imageView = shape.getImageView();
                // A new BitmapDrawable starts fully opaque, so the old background's alpha is read
                // first and set again to keep the opacity the bar gave it.
                int alpha = imageView.getBackground().getAlpha();
                imageView.setBackground(new BitmapDrawable(activity.getResources(), shaped));
                imageView.getBackground().setAlpha(alpha);
            }
        }
    }
}
