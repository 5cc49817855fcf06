/*
 * Cancel button for an editor dialog. It dismisses the dialog and changes nothing else.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class EditDialogCancelListener implements DialogInterface.OnClickListener{
    final EditActivity activity;

    EditDialogCancelListener(EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
