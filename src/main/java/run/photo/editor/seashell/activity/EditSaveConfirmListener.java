/*
 * Confirms a save from the editor. It hides the shape, sticker and clip-art controls, then
 * captures the edit and sticker layouts into EditorState.savedState. It shows the interstitial if
 * one is loaded, or else opens the final screen directly.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;
import android.content.Intent;

import run.photo.editor.seashell.utils.EditorState;

class EditSaveConfirmListener implements DialogInterface.OnClickListener{
    final EditActivity activity;

    EditSaveConfirmListener(EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The controls are hidden before the layouts are captured, so the capture sees them
        // already hidden.
        activity.hideShapeControls();
        activity.hideStickerControls();
        activity.hideClipArtControls();
        EditorState.savedState = EditorState.captureState(activity.editLayout, activity.stickerLayout);
        // If no ad is loaded yet, the final screen opens at once instead of waiting for one.
        if (activity.interstitialAd.isLoaded()) {
            activity.interstitialAd.show();
        } else {
            Intent intent = new Intent(activity, FinalActivity.class);
            activity.startActivity(intent);
        }
        dialog.dismiss();
    }
}
