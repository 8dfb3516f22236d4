package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

/** Stand-in for AdMob, an ad service. */
public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
