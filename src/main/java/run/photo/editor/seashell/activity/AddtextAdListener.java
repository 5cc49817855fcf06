package run.photo.editor.seashell.activity;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the add-text banner when an ad loads and hides it when none does.
 */
class AddtextAdListener extends AdListener {
    final AddtextActivity activity;

    AddtextAdListener(AddtextActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.adView.setVisibility(View.VISIBLE);
    }

    /**
     * The error code is not used. Any failure hides the banner, so no blank space is left.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.adView.setVisibility(View.GONE);
    }
}
