// Stand-in for the ad service's AdView (the ad service is not rebuilt): a grey box saying "Ad" whose ad loads at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFF808080);
        setTextColor(0xFF000000);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    // Loaded on the next pass of the main loop, as a real load reports later.
    public void loadAd(AdRequest request) {
        // This always reports loaded, and no request fails here.
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }
}
