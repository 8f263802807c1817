/*
 * Stand-in for the ad service's AdRequest: a plain stand-in that carries nothing, since the ad
 * stand-in shows no ad and calls no network.
 */
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
