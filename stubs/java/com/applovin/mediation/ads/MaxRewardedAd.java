/*
 * getInstance always makes a new ad, unlike AppLovin's shared instance per ad unit.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

/**
 * Stand-in: a rewarded ad.
 */
public class MaxRewardedAd extends MaxFullscreenAd {
    private MaxRewardedAd(String adUnitId) {
        super(adUnitId);
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd(adUnitId);
    }
}
