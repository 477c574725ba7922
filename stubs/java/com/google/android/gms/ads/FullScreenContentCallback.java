/*
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. No ad is ever loaded
 * or shown: every load reports that no ad was filled.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
