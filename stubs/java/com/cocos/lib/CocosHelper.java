/*
 * Exceptions from the runnable reach the caller directly, unlike a queued game-thread task.
 */
package com.cocos.lib;

/**
 * Stand-in for the script engine's helper: there is no game thread here, so work runs at once.
 */
public class CocosHelper {
    public static void runOnGameThread(Runnable runnable) {
        runnable.run();
    }
}
