/*
 * Positive button of the viewer's delete dialog. It deletes the image currently shown through the
 * activity, then dismisses the dialog.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class CreationViewDeleteConfirmListener implements DialogInterface.OnClickListener{
    final CreationViewActivity activity;

    CreationViewDeleteConfirmListener(CreationViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.deleteCurrent();
        dialog.dismiss();
    }
}
