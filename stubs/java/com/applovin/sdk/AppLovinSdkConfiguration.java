package com.applovin.sdk;

/**
 * Stand-in: what the SDK was initialised with.
 */
public class AppLovinSdkConfiguration {
}
