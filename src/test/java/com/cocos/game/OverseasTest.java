package com.cocos.game;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import org.junit.Test;

public class OverseasTest extends ScriptTest {
    private static final String INVALID_UNIT = "{\\\"code\\\":-5001,\\\"msg\\\":\\\"invalid ad unit id\\\"}";

    @Override
    protected String platform() {
        return "Overseas";
    }

    @Test
    public void startInitialisesAppLovinAndFirebase() {
        assertTrue(logged("AppLovin", "初始化完成"));
        assertTrue(logged("Firebase", "default app initialized"));
        assertTrue(content.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void firebaseLogsEachEventWithItsParameters() throws Exception {
        send("umInit", "");
        send("umReport", "{\"id\":\"level_win\",\"level\":3}");
        send("umReport", "{\"id\":\"shop_buy\",\"item\":\"sword\"}");
        assertTrue(logged("FirebaseAnalytics", "event: level_win level=3"));
        assertTrue(logged("FirebaseAnalytics", "event: shop_buy item=sword"));
    }

    @Test
    public void rewardedVideoGrantsTheRewardOrFails() throws Exception {
        send("rewardedVideoCreate", "");
        send("rewardedVideoShow", "rewarded-unit");
        send("rewardedVideoShow", "");
        assertEquals(asList(js("rewardVideoLoaded", ""), js("rewardVideoShowed", ""),
                js("rewardVideoClose", "true"), js("rewardVideoError", INVALID_UNIT)), sent());
    }

    @Test
    public void interstitialLoadsShowsClosesOrFails() throws Exception {
        send("interstitialCreate", "");
        send("interstitialLoad", "interstitial-unit");
        send("interstitialShow", "");
        send("interstitialLoad", "");
        assertEquals(asList(js("interstitialLoaded", ""), js("interstitialShow", ""),
                js("interstitialClose", ""), js("interstitialError", INVALID_UNIT)), sent());
    }

    @Test
    public void bannerShowsOnceAtNineTenthsThenHidesOrFails() throws Exception {
        send("bannerCreate", "");
        Main.onScript("BannerShow", "banner-unit");
        send("BannerShow", "banner-unit");
        View banner = content.getChildAt(1);
        assertEquals(Main.screenSize.y * 0.9f, banner.getY(), 0.5f);
        send("BannerShow", "banner-unit");
        assertEquals(2, content.getChildCount());
        send("bannerHide", "");
        assertEquals(View.GONE, banner.getVisibility());
        send("BannerShow", "");
        assertEquals(asList(js("bannerLoaded", ""), js("bannerShow", ""), js("bannerHide", ""),
                js("bannerError", INVALID_UNIT)), sent());
    }
}
