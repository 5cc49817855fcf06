/*
 * Cancel button for a viewer dialog. It dismisses the dialog and makes no change to the activity
 * or the shown image.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class CreationViewDialogCancelListener implements DialogInterface.OnClickListener{
    final CreationViewActivity activity;

    CreationViewDialogCancelListener(CreationViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
