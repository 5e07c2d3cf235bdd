/*
 * Stand-in for the ad library's callback: not the real library. GetAddsData answers through it.
 */
package src.com.moonglabs.adslib;

import java.util.Vector;

public interface AddsResponce {

    /** ads holds the banner Image at 0 and its link String at 1. */
    void adsReceived(Vector ads);

    void adsReceivedError(int errorCode);
}
