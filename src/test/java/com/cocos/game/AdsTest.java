/*
 * Defines the ad scenarios every platform must pass, each checked against the exact onJava calls
 * the script receives. The scenarios are a rewarded video played to its end, an interstitial
 * loaded then shown, and a banner shown once then hidden; each is followed by the failure for an
 * empty code id. Subclasses choose the platform and supply that failure's escaped argument.
 */
package com.cocos.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;

/**
 * The ad jobs, which send the same messages on both platforms.
 */
public abstract class AdsTest extends ScriptTest {
    /** The error's arg for an empty code id, escaped as the script receives it. */
    protected abstract String unknownId();

    @Test
    public void rewardedVideoPlaysToTheEndOrFails() throws Exception {
        send("rewardedVideoCreate", "");
        send("rewardedVideoShow", "945000001");
        // An empty code id makes the load fail, which must reach the script as rewardVideoError
        // carrying unknownId().
        send("rewardedVideoShow", "");
        assertEquals(asList(js("rewardVideoLoaded", ""), js("rewardVideoShowed", ""),
                js("rewardVideoClose", "true"), js("rewardVideoError", unknownId())), sent());
    }

    @Test
    public void interstitialLoadsShowsClosesOrFails() throws Exception {
        send("interstitialCreate", "");
        send("interstitialLoad", "946000001");
        send("interstitialShow", "");
        // An empty code id must fail at load, not at show.
        send("interstitialLoad", "");
        assertEquals(asList(js("interstitialLoaded", ""), js("interstitialShow", ""),
                js("interstitialClose", ""), js("interstitialError", unknownId())), sent());
    }

    @Test
    public void bannerShowsOnceAtNineTenthsThenHidesOrFails() throws Exception {
        send("bannerCreate", "");
        // onScript rather than send: without idling, the next show arrives while the first load is
        // still pending.
        Main.onScript("BannerShow", "947000001");
        send("BannerShow", "947000001"); // refused while loading
        // Child 0 is the launch image, so the banner is child 1.
        View banner = content.getChildAt(1);
        // The banner's y must be within half a pixel of nine tenths of the screen height.
        assertEquals(Main.screenSize.y * 0.9f, banner.getY(), 0.5f);
        send("BannerShow", "947000001"); // refused while showing
        assertEquals(2, content.getChildCount());
        send("bannerHide", "");
        // Checked on the held reference, because hide may also take the view out of content.
        assertEquals(View.GONE, banner.getVisibility());
        send("BannerShow", "");
        assertEquals(asList(js("bannerLoaded", ""), js("bannerShow", ""), js("bannerHide", ""),
                js("bannerError", unknownId())), sent());
    }
}
