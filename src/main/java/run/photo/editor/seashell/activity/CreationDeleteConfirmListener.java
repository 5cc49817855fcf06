/*
 * Positive button of the creation screen's delete dialog. It deletes the selected items through
 * the activity, then dismisses the dialog.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class CreationDeleteConfirmListener implements DialogInterface.OnClickListener{
    final CreationActivity activity;

    CreationDeleteConfirmListener(CreationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteSelected();
        dialog.dismiss();
    }
}
