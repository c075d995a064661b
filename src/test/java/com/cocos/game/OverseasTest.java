/*
 * Runs the shared ad tests on the Overseas platform, where the banner, interstitial and video
 * messages reach AppLovin MAX. The same umInit and umReport messages reach Firebase instead of
 * Umeng.
 */
package com.cocos.game;

import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Test;

public class OverseasTest extends AdsTest {
    @Override
    protected String platform() {
        return "Overseas";
    }

    @Override
    protected String unknownId() {
        // Code -5001 and its message are what the MAX classes answer for an empty ad unit id,
        // escaped as they appear inside the script.
        return "{\\\"code\\\":-5001,\\\"msg\\\":\\\"invalid ad unit id\\\"}";
    }

    @Test
    public void startInitialisesAppLovinAndFirebase() {
        assertTrue(logged("AppLovin", "初始化完成"));
        assertTrue(logged("Firebase", "default app initialized"));
        // The launch image still comes first in content on this platform.
        assertTrue(content.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void firebaseLogsEachEventWithItsParameters() throws Exception {
        send("umInit", "");
        send("umReport", "{\"id\":\"level_win\",\"level\":3}");
        send("umReport", "{\"id\":\"shop_buy\",\"item\":\"sword\"}");
        // One log line per reported event shows that the id and every non-id member got through.
        assertTrue(logged("FirebaseAnalytics", "event: level_win level=3"));
        assertTrue(logged("FirebaseAnalytics", "event: shop_buy item=sword"));
    }
}
