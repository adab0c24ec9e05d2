/*
 * Stand-in for the ad SDK's fullscreen (interstitial) ad, which no registry here serves. It shows
 * nothing: it only remembers whether an ad was loaded and whether it was shown.
 */
package com.google.android.gms.ads;

public class InterstitialAd {

    private boolean loaded;
    private boolean shown;

    public void loadAd() {
        loaded = true;
        shown = false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which is then used up. */
    public void show() {
        if (loaded) {
            loaded = false;
            shown = true;
        }
    }

    public boolean isShowing() {
        return shown;
    }
}
