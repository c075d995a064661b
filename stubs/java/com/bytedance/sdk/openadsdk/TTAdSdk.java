/*
 * Init here never contacts a server and fails only on an empty app id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK, which no registry serves: it answers later on the main looper, as the
 * service would, and has no ads of its own to show.
 */
public class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        post(() -> {
            if (config.appId.isEmpty()) callback.fail(4000, "app id is empty");
            else callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return manager;
    }

    /** Every answer of the stand-in comes later, never inside the call. */
    static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
