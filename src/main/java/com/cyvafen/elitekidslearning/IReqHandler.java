/*
 * Lets shared code ask the platform to show or hide ads, through two separate toggles.
 */
package com.cyvafen.elitekidslearning;

public interface IReqHandler {
    public void showAds(boolean show);
    public void showAds2(boolean show);
}
