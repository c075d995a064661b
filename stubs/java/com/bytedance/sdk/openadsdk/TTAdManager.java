package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in: hands out the loader of ads.
 */
public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
