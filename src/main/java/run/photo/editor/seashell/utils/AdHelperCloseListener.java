package run.photo.editor.seashell.utils;

import com.google.android.gms.ads.AdListener;

/**
 * Closing the interstitial opens the screen the saved action names.
 */
class AdHelperCloseListener extends AdListener {
    final AdHelper adHelper;

    AdHelperCloseListener(AdHelper adHelper) {
        this.adHelper = adHelper;
    }

    @Override
    public void onAdClosed() {
        // This runs only after a shown ad closes; handle opens the screen itself when no ad was
        // loaded.
        adHelper.openScreen();
    }
}
