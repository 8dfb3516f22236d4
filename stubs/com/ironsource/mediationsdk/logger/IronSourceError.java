package com.ironsource.mediationsdk.logger;

/** Stand-in for IronSource, an ad service. */
public class IronSourceError {
}
