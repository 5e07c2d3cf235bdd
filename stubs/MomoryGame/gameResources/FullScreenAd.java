/*
 * Stand-in for the full-screen ad of the ad library: not the real ad service. It has no ad to
 * show, so it loads and draws nothing.
 */
package MomoryGame.gameResources;

import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class FullScreenAd {

    public FullScreenAd(MIDlet midlet) {
    }

    public void LoadImages() {
    }

    public void DrawFullScreenAd(Graphics g) {
    }
}
