/*
 * Cancel button for a creation screen dialog. It dismisses the dialog and makes no change to the
 * activity.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class CreationDialogCancelListener implements DialogInterface.OnClickListener{
    final CreationActivity activity;

    CreationDialogCancelListener(CreationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
