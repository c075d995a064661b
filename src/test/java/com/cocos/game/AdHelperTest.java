/*
 * Runs the shared ad tests on the default TapTap platform, whose ads go through the openadsdk
 * classes. It adds two banner cases: a banner hidden before it loads must never be added to the
 * screen, and a banner whose render fails must let a later show load again. ShadowRenderFails
 * replaces TTNativeExpressAd's rendering with a counter.
 */
package com.cocos.game;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

public class AdHelperTest extends AdsTest {
    @Override
    protected String unknownId() {
        // Code 40000 and its message are what TTAdNative reports for an empty code id. The
        // backslashes are the ones quote adds when the error JSON is placed inside the script
        // string.
        return "{\\\"code\\\":40000,\\\"msg\\\":\\\"unknown code id\\\"}";
    }

    /** Renders the first ad, then fails each later one, as a template that can't be drawn does. */
    @Implements(TTNativeExpressAd.class)
    public static class ShadowRenderFails {
        /**
         * Static, so the count covers every ad rendered in the test rather than a single instance.
         */
        static int renders;
        @RealObject TTNativeExpressAd ad;
        TTNativeExpressAd.ExpressAdInteractionListener listener;

        @Implementation
        protected void setExpressInteractionListener(TTNativeExpressAd.ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected void render() {
            // renders is 0 only on the first call, which gets a 375 by 75 view; every later ad
            // fails with code 107.
            if (renders++ == 0) listener.onRenderSuccess(ad.getExpressAdView(), 375, 75);
            else listener.onRenderFail(null, "render failed", 107);
        }
    }

    @Test
    public void bannerHiddenWhileLoadingStaysOut() throws Exception {
        send("bannerCreate", "");
        // onScript without idling, so this load's answer stays queued on the main looper until
        // after the hide below.
        Main.onScript("BannerShow", "947000001");
        send("bannerHide", ""); // before it loads
        Main.onScript("BannerShow", "947000001");
        // Delivers only the second show's load answer; the hide that follows lands while that
        // banner is still rendering.
        shadowOf(getMainLooper()).runOneTask(); // loaded, rendering
        send("bannerHide", "");
        // Only the launch image remains in content, so neither banner was added.
        assertEquals(1, content.getChildCount());
        // Each load still reports bannerLoaded, but only one bannerHide appears, since the first
        // hide came before anything loaded.
        assertEquals(asList(js("bannerLoaded", ""), js("bannerLoaded", ""), js("bannerHide", "")), sent());
    }

    @Test
    @Config(shadows = ShadowRenderFails.class)
    public void bannerLoadsAgainAfterARenderFails() throws Exception {
        send("bannerCreate", "");
        send("BannerShow", "947000001");
        send("bannerHide", "");
        // Sent for each failed render, escaped as it appears inside the script.
        String failed = js("bannerError", "{\\\"code\\\":107,\\\"msg\\\":\\\"render failed\\\"}");
        send("BannerShow", "947000001");
        // The third show must load again, which proves a failed render does not leave the banner
        // counted as loading or showing.
        send("BannerShow", "947000001");
        assertEquals(asList(js("bannerShow", ""), js("bannerLoaded", ""), js("bannerHide", ""), failed,
                js("bannerLoaded", ""), failed, js("bannerLoaded", "")), sent());
    }
}
