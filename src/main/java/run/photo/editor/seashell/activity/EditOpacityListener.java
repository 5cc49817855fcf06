package run.photo.editor.seashell.activity;

/**
 * Library callback that records the chosen index.
 */
class EditOpacityListener implements com.lyrebirdstudio.lyrebirdlibrary.o.b_2{
    final EditActivity activity;

    EditOpacityListener(EditActivity activity) {

        this.activity = activity;
    }

    @Override
    public void a(int i) {
        // Only stored here; nothing is applied yet.
        activity.pendingIndex = i;
    }
}
