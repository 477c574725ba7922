/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad is ever loaded
 * or shown: every load reports that no ad was filled.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
