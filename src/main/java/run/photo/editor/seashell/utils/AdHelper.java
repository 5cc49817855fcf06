/*
 * Saves a bitmap as a PNG in the creations folder and then moves on to the next screen, possibly
 * by way of an interstitial ad. The constructor wires the ad to AdHelperCloseListener. handle
 * stores the action before showing the ad, and the listener's onAdClosed later calls openScreen,
 * which reads it. When no ad is loaded, openScreen runs at once.
 */
package run.photo.editor.seashell.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import run.photo.editor.seashell.R;
import run.photo.editor.seashell.activity.CreationActivity;

/**
 * Saves a creation, then shows the loaded interstitial and, once it closes (or at once when none
 * is loaded), opens the screen the action names.
 */
public class AdHelper {

    final Activity activity;
    final InterstitialAd interstitialAd;
    /**
     * Set by handle and read by openScreen, including when the close listener calls it after the
     * ad.
     */
    String action;

    public AdHelper(Activity activity) {
        this.activity = activity;
        interstitialAd = interstitial(activity, new AdHelperCloseListener(this));
    }

    // An interstitial ad that loads when ads are on.
    public static InterstitialAd interstitial(Activity activity, AdListener listener) {
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        // With ads off, the ad is returned unconfigured and never loads, so handle goes straight
        // to openScreen.
        if (activity.getResources().getBoolean(R.bool.isAdVisible)) {
            interstitialAd.setAdUnitId(activity.getString(R.string.INTERSTIAL_ID));
            interstitialAd.setAdListener(listener);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
        return interstitialAd;
    }

    public void handle(Bitmap bitmap, String action) throws IOException {
        File folder = AppConstants.creationsFolder(activity);
        folder.mkdirs();
        // A millisecond timestamp keeps names distinct across saves made at different moments.
        File file = new File(folder, "creation_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even if compress throws. An IOException propagates
        // and skips both the ad and the navigation.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // This must be set before show(), because closing the ad triggers openScreen, which reads
        // it.
        this.action = action;
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openScreen();
        }
    }

    // Action "3" is My Creations.
    void openScreen() {
        // Any other action, including null, opens nothing.
        if ("3".equals(action)) {
            activity.startActivity(new Intent(activity, CreationActivity.class));
        }
    }
}
