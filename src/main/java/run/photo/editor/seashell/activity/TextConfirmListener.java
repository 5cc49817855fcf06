package run.photo.editor.seashell.activity;

import android.content.DialogInterface;

/**
 * OK of the text dialog: the entered text goes to the preview; an empty entry keeps the text.
 */
class TextConfirmListener implements DialogInterface.OnClickListener {
    final AddtextActivity activity;

    TextConfirmListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // An empty entry is passed on too; keeping the earlier text then depends on
        // setPreviewText.
        activity.setPreviewText(activity.editText.getText().toString());
        dialog.dismiss();
    }
}
