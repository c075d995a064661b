/*
 * Delivers messages to the game's script by evaluating a call of its global onJava function on the
 * game thread. sendByOnError first wraps an error code and message as JSON, then sends that JSON
 * as the argument.
 */
package com.cocos.game;

import android.util.Log;

import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages from Java to script.
 */
public class Utils {
    /**
     * 发送消息到js, 在游戏线程调用全局函数 onJava(key, arg)
     */
    public static void sendToScript(String key, String arg) {
        // JSONObject.quote escapes both values, so quotes inside the argument survive. For
        // example, key "a" with arg {"code":1} gives onJava("a","{\"code\":1}").
        String script = "onJava(" + JSONObject.quote(key) + "," + JSONObject.quote(arg) + ")";
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                CocosJavascriptJavaBridge.evalString(script);
            }
        });
    }

    /**
     * 发送错误到js, 参数为 {"code":code,"msg":msg}
     */
    public static void sendByOnError(String key, int code, String msg) {
        try {
            sendToScript(key, new JSONObject().put("code", code).put("msg", msg).toString());
        } catch (JSONException e) {
            // If building the JSON fails, the error is only logged and the script receives nothing
            // for it.
            Log.e("sendByOnError", key, e);
        }
    }
}
