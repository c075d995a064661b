/*
 * The activity argument is ignored here.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * Stand-in: an interstitial ad.
 */
public class MaxInterstitialAd extends MaxFullscreenAd {
    public MaxInterstitialAd(String adUnitId, Activity activity) {
        super(adUnitId);
    }
}
