/*
 * When the viewer's interstitial ad closes, this listener finishes the viewer activity and then
 * asks it to open the next screen.
 */
package run.photo.editor.seashell.activity;

import com.google.android.gms.ads.AdListener;

class CreationViewAdCloseListener extends AdListener {
    final CreationViewActivity activity;

    CreationViewAdCloseListener(CreationViewActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.finish();
        activity.openNextScreen();
    }

    @Override
    public void onAdLoaded() {
    }
}
