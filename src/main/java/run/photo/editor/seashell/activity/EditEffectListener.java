/*
 * Applies an effect picked from the effect strip to the selected shape in the editor. It first
 * requires more than one child in the edit layout and an image marked as selected. It then finds
 * the shape whose id matches the selected index, filters a fresh copy of the source bitmap, and
 * stores that copy as the shape's original bitmap. Finally it re-masks the copy with the shape's
 * mask and sets the result as the shape view's background at the current opacity.
 */
package run.photo.editor.seashell.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Toast;

import com.lyrebirdstudio.lyrebirdlibrary.EffectFragment;

import run.photo.editor.seashell.ShapeUtils;
import run.photo.editor.seashell.utils.EditorState;

class EditEffectListener implements com.lyrebirdstudio.lyrebirdlibrary.o.a_2{
    final EditActivity activity;

    EditEffectListener(EditActivity activity) {
        this.activity = activity;

    }

    @Override
    public void a(int i) {

        int selectedId = activity.getSelectedIndex();
        // With a single child in the edit layout, a hint is shown and no effect is applied.
        if (activity.editLayout.getChildCount() == 1) {
            Toast.makeText(activity.getApplicationContext(),"Please Add More Shape",Toast.LENGTH_SHORT).show();
        }

        else if (!activity.imageSelected) {
            Toast.makeText(activity.getApplicationContext(), "Please Tap to Select Image", Toast.LENGTH_SHORT).show();
        }
        else if (selectedId != -1) {
            // Ids are compared with the view id stored by the shape click listener. Every shape
            // item with that id is processed.
            for (int d = 0; d < EditorState.shapeItems.size(); d++) {
                if (EditorState.shapeItems.get(d).getId() == selectedId) {
                    ShapeUtils.ShapeItem shape = EditorState.shapeItems.get(d);
                    // The working copy is made from the source each time, so effects do not stack
                    // on each other.
                    if (activity.sourceBitmap != null) {
                        // If sourceBitmap is null, effectBitmap keeps whatever it held from the
                        // previous effect.
                        activity.effectBitmap = activity.sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
                    }

                    // Indices above 33 skip filtering, so the shape gets the unfiltered copy of
                    // the source.
                    if (i <= 33) {
                        EffectFragment.a(i, activity.effectBitmap);
                    }

                    EditorState.shapeItems.get(d).setOriginalBitmap(activity.effectBitmap);
                    // Rebuild the masked shape image from the filtered bitmap
                    activity.previewBitmap = activity.applyShapeMask(shape.getShapeIndex(), shape.getOriginalBitmap());
                    BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), activity.previewBitmap);
                    ImageView imageView = shape.getImageView();
                    imageView.setBackground(null);
                    imageView.setBackground(drawable);
                    // Drawable alpha runs from 0 to 255, and the seek bar's current progress is
                    // passed through unchanged.
                    imageView.getBackground().setAlpha(activity.opacitySeekBar.getProgress());
                    imageView.invalidate();
                    // Once the drawable wraps the preview bitmap, the activity's preview, result
                    // and mask references are cleared.
                    if (activity.previewBitmap != null) {
                        activity.previewBitmap = null;
                        activity.resultBitmap = null;
                        activity.maskBitmap = null;
                    }
                }
            }

        }
    }
}
