package run.photo.editor.seashell.activity;

import android.view.View;

/**
 * Tap on a text sticker: deselects the current image and restores the menu.
 */
class EditTextClickListener implements View.OnClickListener{
    final EditActivity activity;

    EditTextClickListener(EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Deselection comes before refreshControls() so the controls reflect no selection.
        activity.imageSelected = false;
        // The opacity panel gives way to the navigation menu only if it is open; otherwise the
        // menus stay as they are.
        if (activity.layoutOpacityShape.getVisibility() == View.VISIBLE) {
            activity.layoutOpacityShape.setVisibility(View.GONE);
            activity.navigationMenu.setVisibility(View.VISIBLE);
        }
        activity.refreshControls();
    }
}
