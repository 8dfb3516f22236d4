package com.google.android.gms.ads;

/** Stand-in for AdMob, an ad service. */
public abstract class AdLoadCallback<T> {
    public void onAdLoaded(T ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
