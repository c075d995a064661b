/*
 * Malformed script text is printed like any other.
 */
package com.cocos.lib;

import android.util.Log;

/**
 * Stand-in for the script engine's bridge: there is no script engine here, so the script text is
 * printed to standard output and the log.
 */
public class CocosJavascriptJavaBridge {
    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        Log.i("evalString", script);
    }
}
