/*
 * Forwards analytics from the game's script to Firebase in two stages. preInit registers the
 * Firebase app with Main.content, and init later switches collection on. report turns one JSON
 * message into one Firebase event: the "id" member names the event, and every other member becomes
 * a string parameter.
 */
package com.cocos.game;

import android.os.Bundle;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Firebase统计 (海外)
 */
public class FireBaseHelper {
    /**
     * 预初始化, 用户同意隐私政策之前调用
     */
    public static void preInit() {
        FirebaseApp.initializeApp(Main.content);
    }

    /**
     * 正式初始化, 用户同意隐私政策之后开始采集
     * @param args 参数暂无用
     */
    public static void init(String args) {
        FirebaseAnalytics.getInstance(Main.content).setAnalyticsCollectionEnabled(true);
    }

    /**
     * 上报事件
     * @param args {"id":事件id, 其余为事件参数}
     */
    public static void report(String args) throws JSONException {
        // Text that is not JSON throws JSONException here, and the exception reaches the caller.
        JSONObject json = new JSONObject(args);
        Bundle params = new Bundle();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Every value is read with getString, so numbers arrive as text. For example,
            // {"id":"level_win","level":3} logs level_win with level="3".
            if (!key.equals("id")) params.putString(key, json.getString(key));
        }
        // If there is no "id" member, getString throws JSONException and no event is logged.
        FirebaseAnalytics.getInstance(Main.content).logEvent(json.getString("id"), params);
    }
}
