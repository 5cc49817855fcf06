package run.photo.editor.seashell.activity;

import android.view.View;

/**
 * Tap on a colour swatch: its tag holds the colour the preview takes.
 */
class ColorClickListener implements View.OnClickListener {
    final AddtextActivity activity;

    ColorClickListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every swatch needs an Integer tag; a missing or other tag throws here.
        activity.applyTextColor((Integer) v.getTag());
    }
}
