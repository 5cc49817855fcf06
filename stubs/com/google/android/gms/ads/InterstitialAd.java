// Stand-in for the ad service's InterstitialAd (the ad service is not rebuilt): loads at once, "shows" by opening and closing.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    AdListener listener;
    boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        // This reports loaded inside loadAd itself, while the library reports later.
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            listener.onAdOpened();
            listener.onAdClosed();
        }
    }
}
