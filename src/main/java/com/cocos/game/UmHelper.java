/*
 * Forwards analytics to Umeng in two stages. preInit sets logging from Main.debugLog and
 * pre-initialises with Main.umKey, using Main.platform as the channel, before the user agrees to
 * the privacy policy. init then submits the user's agreement and starts Umeng. report sends one
 * Umeng event per JSON message, with "id" naming the event and the other members as its
 * parameters.
 */
package com.cocos.game;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 友盟统计
 */
public class UmHelper {
    /**
     * 预初始化, 用户同意隐私政策之前调用, 不采集数据
     */
    public static void preInit() {
        UMConfigure.setLogEnabled(Main.debugLog);
        UMConfigure.preInit(Main.content, Main.umKey, Main.platform);
    }

    /**
     * 正式初始化, 用户同意隐私政策之后
     * @param args 参数暂无用
     */
    public static void init(String args) {
        UMConfigure.submitPolicyGrantResult(Main.content, true);
        // The last argument, the push secret, is left empty.
        UMConfigure.init(Main.content, Main.umKey, Main.platform, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    /**
     * 上报事件
     * @param args {"id":事件id, 其余为事件参数}
     */
    public static void report(String args) throws JSONException {
        JSONObject json = new JSONObject(args);
        Map<String, Object> params = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // json.get keeps each value's JSON type, unlike FireBaseHelper. For example,
            // {"id":"level_win","level":3} gives params {level=3} with an Integer, as
            // AnalyticsTest checks.
            if (!key.equals("id")) params.put(key, json.get(key));
        }
        // A message without "id" throws JSONException here, before Umeng is called.
        MobclickAgent.onEventObject(Main.content, json.getString("id"), params);
    }
}
