/*
 * When the interstitial ad closes, this listener finishes the creation activity and then calls its
 * refresh. The load callback does nothing.
 */
package run.photo.editor.seashell.activity;

import com.google.android.gms.ads.AdListener;

class CreationAdCloseListener extends AdListener {
    final CreationActivity activity;

    CreationAdCloseListener(CreationActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
        activity.refresh();
    }

    @Override
    public void onAdLoaded() {
    }
}
