/*
 * Stand-in for the ad library's observer interface, which can't be had here: the calls the ad
 * loader makes when an ad arrives or when none can be had.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** An ad: the banner Image at 0, its URL String at 1. */
    void adsReceived(Vector ad);

    void adsReceivedError(int error);
}
