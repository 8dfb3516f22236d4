package com.google.android.gms.ads.initialization;

/** Stand-in for AdMob, an ad service. */
public interface InitializationStatus {
}
