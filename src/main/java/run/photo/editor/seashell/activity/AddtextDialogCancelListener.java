/*
 * Serves as the dialog's negative-button listener; onClick ignores which button was pressed and
 * just dismisses the dialog it is given.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

/**
 * CANCEL of the text dialog: only closes it.
 */
class AddtextDialogCancelListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    AddtextDialogCancelListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
