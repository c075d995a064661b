package com.applovin.mediation;

/**
 * Stand-in: one loaded ad.
 */
public class MaxAd {
}
