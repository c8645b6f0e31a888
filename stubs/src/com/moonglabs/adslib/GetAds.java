/*
 * Stand-in for the ad library's banner loader, which can't be had here. There is no ad network,
 * so every request tells the observer that no ad could be had.
 */
package src.com.moonglabs.adslib;

import javax.microedition.midlet.MIDlet;

public class GetAds {

    /** The error code for a request that found no ad network. */
    private static final int NO_NETWORK = 1;

    private final AdsObserver observer;

    public GetAds(MIDlet midlet, String appId, int width, int height, AdsObserver observer) {
        this.observer = observer;
    }

    public void getAdsBannerInThread() {
        observer.adsReceivedError(NO_NETWORK);
    }
}
