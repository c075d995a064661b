/*
 * Loads never fetch, unlike AppLovin's MAX view: an empty id fails with -5001, and any other id
 * always loads.
 */
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in: a banner, one solid colour; a load gives it an ad, or fails for an empty ad unit id.
 */
public class MaxAdView extends View {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(0xFF2E6FD8);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (adUnitId.isEmpty()) listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "invalid ad unit id"));
            else listener.onAdLoaded(new MaxAd());
        });
    }

    /** Nothing is held here to release. */
    public void destroy() {
    }
}
