package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

/**
 * Negative button: dismisses the dialog and changes no selection or files.
 */
class CreationExitCancelListener implements DialogInterface.OnClickListener{
    final CreationActivity activity;

    CreationExitCancelListener(CreationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
