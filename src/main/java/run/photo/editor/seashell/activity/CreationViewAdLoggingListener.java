/*
 * Ad listener for the viewer screen that logs only load success or failure, at error level under
 * the tag "TAG". The open, close and leave-application callbacks have empty bodies.
 */
package run.photo.editor.seashell.activity;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class CreationViewAdLoggingListener extends AdListener {
    final CreationViewActivity activity;

    CreationViewAdLoggingListener(CreationViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is dropped, so every failure writes the same message.
        Log.e("TAG", "onAdFailedToLoad: fail");
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdLoaded() {
    Log.e("TAG", "onAdLoaded: loaded");
        // Code to be executed when an ad finishes loading.
    }

    @Override
    public void onAdOpened() {
    }
}
