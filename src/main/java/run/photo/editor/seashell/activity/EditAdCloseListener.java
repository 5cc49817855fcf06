/*
 * When the editor's interstitial ad closes, this listener opens the final screen. It then asks the
 * activity to load a fresh interstitial for the next show.
 */
package run.photo.editor.seashell.activity;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class EditAdCloseListener extends AdListener {
    final EditActivity activity;

    EditAdCloseListener(EditActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onAdClosed() {
        Intent intent = new Intent(activity, FinalActivity.class);
        activity.startActivity(intent);
        activity.loadInterstitialAd();
    }

    @Override
    public void onAdLoaded() {
    }
}
