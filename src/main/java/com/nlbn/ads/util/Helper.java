/*
 * Holds one global enabled flag, which is false until some code sets it.
 */
package com.nlbn.ads.util;

public abstract class Helper {
    public static boolean enabled = false;
}
