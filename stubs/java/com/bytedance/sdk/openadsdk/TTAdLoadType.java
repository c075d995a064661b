package com.bytedance.sdk.openadsdk;

/**
 * Stand-in: what a request is for.
 */
public enum TTAdLoadType {
    LOAD
}
