package com.applovin.mediation;

/**
 * Stand-in: the reward a rewarded ad grants.
 */
public class MaxReward {
}
