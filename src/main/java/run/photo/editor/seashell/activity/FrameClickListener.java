/*
 * Handles a tap on one frame item: it stores its fixed index as the activity's current frame
 * index, then asks the activity to apply that frame.
 */
package run.photo.editor.seashell.activity;

import android.view.View;

class FrameClickListener implements View.OnClickListener {

    final EditActivity.FrameAdapter adapter;
    final int index;

    FrameClickListener(EditActivity.FrameAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        EditActivity activity = this.adapter.activity;
        activity.frameIndex = this.index;
        activity.applyFrame(activity.frameIndex);
    }
}
