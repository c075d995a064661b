/*
 * Checks the Umeng path on the default TapTap platform. umInit must leave Umeng initialised, and
 * umReport must hand Umeng the event id plus the other members with their JSON types.
 * ShadowMobclickAgent replaces onEventObject and keeps the last call in static fields.
 */
package com.cocos.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.Map;

import org.json.JSONException;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

public class AnalyticsTest extends ScriptTest {
    /** Catches the event on its way into Umeng's SDK. */
    @Implements(MobclickAgent.class)
    public static class ShadowMobclickAgent {
        static String event;
        static Map<String, Object> params;

        @Implementation
        protected static void onEventObject(Context context, String id, Map<String, Object> map) {
            event = id;
            params = map;
        }
    }

    @Test
    @Config(shadows = ShadowMobclickAgent.class)
    public void umengInitialisesAndReportsEvents() throws Exception {
        send("umInit", "");
        assertTrue(UMConfigure.getInitStatus());
        send("umReport", "{\"id\":\"level_win\",\"level\":3}");
        assertEquals("level_win", ShadowMobclickAgent.event);
        // The 3 must arrive as an Integer; a String "3" would not equal this map.
        assertEquals(Map.of("level", 3), ShadowMobclickAgent.params);
        // Text that is not JSON is not caught: the JSONException reaches the caller of
        // Main.onScript.
        assertThrows(JSONException.class, () -> Main.onScript("umReport", "not json"));
    }
}
