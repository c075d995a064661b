package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;

public class AdHelperTest extends ScriptTest {
    private static final String UNKNOWN_SLOT = "{\\\"code\\\":40000,\\\"msg\\\":\\\"unknown code id\\\"}";

    @Test
    public void rewardedVideoPlaysToTheEndOrFails() throws Exception {
        send("rewardedVideoCreate", "");
        send("rewardedVideoShow", "945000001");
        send("rewardedVideoShow", "");
        assertEquals(asList(js("rewardVideoLoaded", ""), js("rewardVideoShowed", ""),
                js("rewardVideoClose", "true"), js("rewardVideoError", UNKNOWN_SLOT)), sent());
    }

    @Test
    public void interstitialLoadsShowsClosesOrFails() throws Exception {
        send("interstitialCreate", "");
        send("interstitialLoad", "946000001");
        send("interstitialShow", "");
        send("interstitialLoad", "");
        assertEquals(asList(js("interstitialLoaded", ""), js("interstitialShow", ""),
                js("interstitialClose", ""), js("interstitialError", UNKNOWN_SLOT)), sent());
    }

    @Test
    public void bannerShowsOnceAtNineTenthsThenHidesOrFails() throws Exception {
        send("bannerCreate", "");
        send("BannerShow", "947000001");
        View banner = content.getChildAt(1);
        assertEquals(Main.screenSize.y * 0.9f, banner.getY(), 0.5f);
        send("BannerShow", "947000001");
        assertEquals(2, content.getChildCount());
        send("bannerHide", "");
        assertEquals(View.GONE, banner.getVisibility());
        send("BannerShow", "");
        assertEquals(asList(js("bannerLoaded", ""), js("bannerShow", ""), js("bannerHide", ""),
                js("bannerError", UNKNOWN_SLOT)), sent());
    }

    @Test
    public void bannerShowWhileLoadingIsRefused() throws Exception {
        send("bannerCreate", "");
        Main.onScript("BannerShow", "947000001");
        send("BannerShow", "947000001");
        assertEquals(asList(js("bannerLoaded", ""), js("bannerShow", "")), sent());
        assertEquals(2, content.getChildCount());
    }

    @Test
    public void bannerHiddenWhileLoadingStaysOut() throws Exception {
        send("bannerCreate", "");
        Main.onScript("BannerShow", "947000001");
        shadowOf(getMainLooper()).runOneTask(); // loaded, rendering
        send("bannerHide", "");
        assertEquals(1, content.getChildCount());
        assertEquals(asList(js("bannerLoaded", ""), js("bannerHide", "")), sent());
    }
}
