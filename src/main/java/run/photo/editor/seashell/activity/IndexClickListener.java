package run.photo.editor.seashell.activity;

import android.view.View;

/**
 * Click handler for one frame thumbnail; it carries the thumbnail's position so a shared adapter
 * can tell which frame was picked.
 */
class IndexClickListener implements View.OnClickListener {

    final EditActivity.FrameAdapter host;
    final int index;

    IndexClickListener(EditActivity.FrameAdapter host, int index) {
        this.host = host;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        EditActivity activity = this.host.activity;
        // The index is stored on the activity before applyFrame runs, so the field already holds
        // the chosen frame during that call.
        activity.unusedCounter = this.index;
        activity.applyFrame(activity.unusedCounter);
    }
}
