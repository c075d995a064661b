/*
 * A show displays, rewards and hides at once on the main looper, unlike AppLovin, where the ad
 * stays until the player closes it.
 */
package com.applovin.mediation.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * Stand-in: what the full-screen ads share. A load gives one ad for the ad unit id, or fails for
 * an empty one; a show displays the ad, grants a rewarded ad's reward, then hides it.
 */
class MaxFullscreenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    MaxFullscreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AppLovinSdk.post(() -> {
            if (adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "invalid ad unit id"));
                return;
            }
            ad = new MaxAd();
            listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        AppLovinSdk.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(-24, "ad not ready"));
                return;
            }
            listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) {
                ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward());
            }
            listener.onAdHidden(ad);
            ad = null;
        });
    }

    public void destroy() {
        ad = null;
    }
}
