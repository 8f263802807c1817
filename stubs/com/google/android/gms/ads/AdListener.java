/*
 * Stand-in for the ad service's AdListener: the stand-in loads no ad, so it is never told.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
