package run.photo.editor.seashell.activity;

import android.view.View;

import run.photo.editor.seashell.utils.EditorState;

/**
 * Tap on pattern i: the preview's text is filled with that pattern in place of any gradient.
 */
class TextureClickListener implements View.OnClickListener {
    final AddtextActivity activity;
    final int index;

    TextureClickListener(AddtextActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // Setting patternEnabled and clearing shaderEnabled together keeps one fill active. The
        // shader replaces any gradient on the paint, and invalidate redraws with it.
        activity.patternPos = index;
        activity.patternEnabled = true;
        activity.shaderEnabled = false;
        activity.previewText.getPaint().setShader(EditorState.patterns.get(index).getShader(activity.getResources()));
        activity.previewText.invalidate();
    }
}
