/*
 * Handles a FinalActivity dialog button: it passes the activity's bitmap with tag "3" to adHelper,
 * prints any exception, then dismisses the dialog.
 */
package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

class FinalDialogClickListener implements DialogInterface.OnClickListener {
    final FinalActivity activity;
    FinalDialogClickListener(FinalActivity finalActivity) {
        activity = finalActivity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            activity.adHelper.handle(activity.bitmap, "3");
        }catch (Exception e){
            e.printStackTrace();
        }

        dialog.dismiss();
    }
}
