/*
 * Handles a tap on a shape image in the editor. It marks an image as selected, refreshes the
 * controls and closes the opacity panel if it is open. It then records the tapped shape's id,
 * source bitmap and shape index on the activity, where the effect listener later reads them.
 */
package run.photo.editor.seashell.activity;

import android.view.View;

import run.photo.editor.seashell.ShapeUtils;
import run.photo.editor.seashell.utils.EditorState;

class EditShapeClickListener implements View.OnClickListener{
    final EditActivity activity;

    EditShapeClickListener(EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.imageSelected = true;
        activity.refreshControls();
        if (activity.layoutOpacityShape.getVisibility() == View.VISIBLE) {
            activity.layoutOpacityShape.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        // The tapped view's id is matched against each shape item's id. If none match,
        // imageSelected stays true while the previous selection and source bitmap are kept.
        for (int i = 0; i < EditorState.shapeItems.size(); i++) {
            if (EditorState.shapeItems.get(i).getId() == v.getId()) {
                int id = v.getId();
                activity.setSelectedIndex(id);
                ShapeUtils.ShapeItem shape = EditorState.shapeItems.get(i);
                activity.sourceBitmap = shape.getSourceBitmap();
                activity.selectedShapeIndex = shape.getShapeIndex();

            }

        }
    }
}
