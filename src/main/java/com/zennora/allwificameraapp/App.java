/*
 * Keeps at most one loaded app-open ad in the Application and shows it when showAdIfAvailable is
 * called. The caller's listener always hears back exactly once: at once when no ad is held, or
 * when the held ad closes or fails to show. Each such report also starts loading the next ad.
 * Nothing is preloaded, so the first call never shows an ad and only a later call can. A failed
 * load is ignored and leaves the field null.
 */
package com.zennora.allwificameraapp;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/** The Application: holds the app-open ad that Splashactivity shows. */
public class App extends Application {
    private AppOpenAd appOpenAd;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Reports once the loaded ad closes, or at once with none loaded, then loads the next. */
    public void showAdIfAvailable(Activity activity, final OnShowAdCompleteListener listener) {
        if (appOpenAd == null) {
            listener.onShowAdComplete();
            loadAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                listener.onShowAdComplete();
                loadAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // A failed show is handled like a close, so the caller still hears back and a new
                // load starts.
                onAdDismissedFullScreenContent();
            }
        });
        appOpenAd.show(activity);
    }

    private void loadAd() {
        AppOpenAd.load(this, Utils.google_appOpen.trim(), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                    }
                });
    }
}
