package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob, an ad service: what its full-screen ads share. A load answers DELAY ms later
 * on the main looper, failing for a blank unit id; a shown ad closes DELAY ms later, and an ad
 * shows only once.
 */
public abstract class FullScreenAd {
    static final long DELAY = 500;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {};
    private boolean shown;

    protected static <T extends FullScreenAd> void load(String adUnitId, T ad, AdLoadCallback<T> loadCallback) {
        // Answers after a fixed DELAY with no network request, unlike a real load.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId.trim().isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(ad);
            }
        }, DELAY);
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        FullScreenContentCallback callback = this.callback;
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError("The ad was shown already"));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        // Closes itself after DELAY here, whereas real ads wait for the user to dismiss them.
        new Handler(Looper.getMainLooper()).postDelayed(callback::onAdDismissedFullScreenContent, DELAY);
    }
}
