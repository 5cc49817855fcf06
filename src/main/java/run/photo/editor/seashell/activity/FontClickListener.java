/*
 * Records the chosen index in the activity and loads that font from the "style" assets folder onto
 * the preview; the index must be valid for EditorState.fontNames.
 */
package run.photo.editor.seashell.activity;

import android.graphics.Typeface;
import android.view.View;

import run.photo.editor.seashell.utils.EditorState;

/**
 * Tap on style sample i: the preview takes font i.
 */
class FontClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int index;

    FontClickListener(AddtextActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        activity.typefacePos = index;
        // The typeface is created from the asset again on each tap.
        activity.previewText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "style/" + EditorState.fontNames[index]));
    }
}
