// Stand-in for the Adjust SDK, written for this project's callers.
package com.adjust.sdk;

public class AdjustAttribution {
    public String network;
}
