/*
 * The ad format tag passed with each logged paid impression.
 */
package com.nlbn.ads.util;

public enum AdType {
    INTERSTITIAL, NATIVE
}
