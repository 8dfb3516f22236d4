package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for IronSource, an ad service: no network, no real ads. A load readies one
 * interstitial; a show opens the ready one and closes it DELAY ms later, or fails with none
 * ready. The listener hears of each on the main looper, never inside the call.
 */
public class IronSource {
    static final long DELAY = 500;
    private static InterstitialListener listener;
    private static boolean ready;

    public static void setInterstitialListener(InterstitialListener interstitialListener) {
        listener = interstitialListener;
    }

    /**
     * Always succeeds on the next looper turn here, whereas the real SDK can call
     * onInterstitialAdLoadFailed.
     */
    public static void loadInterstitial() {
        later(0, () -> {
            ready = true;
            listener.onInterstitialAdReady();
        });
    }

    public static void showInterstitial() {
        if (!ready) {
            later(0, () -> listener.onInterstitialAdShowFailed(new IronSourceError()));
            return;
        }
        ready = false;
        later(0, () -> {
            listener.onInterstitialAdOpened();
            listener.onInterstitialAdShowSucceeded();
        });
        later(DELAY, () -> listener.onInterstitialAdClosed());
    }

    /**
     * Empty here, whereas the real SDK is told of the activity's pause.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    private static void later(long delay, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay);
    }
}
