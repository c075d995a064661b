package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class AdHelperTest extends AdsTest {
    @Override
    protected String unknownId() {
        return "{\\\"code\\\":40000,\\\"msg\\\":\\\"unknown code id\\\"}";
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
