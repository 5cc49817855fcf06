package run.photo.editor.seashell.activity;

/**
 * Effect strip callback that records the chosen effect's index.
 */
class EditEffectIndexListener implements com.lyrebirdstudio.lyrebirdlibrary.o.b_2{
    final EditActivity activity;

    EditEffectIndexListener(EditActivity activity) {

        this.activity = activity;
    }

    /**
     * The index is stored as passed, with no range check.
     */
    @Override
    public void a(int i) {
        // Only stored here; nothing is applied yet.
        activity.pendingIndex = i;
    }
}
