/*
 * Stand-in for the ad library's banner request: not the real ad service. It serves the local
 * banner image named by the system property adslib.banner, with the link in adslib.link; with no
 * such setting, or when the image cannot be read, it answers with an error.
 */
package src.com.moonglabs.adslib;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAddsData implements Runnable {

    public static final int ERROR_NO_AD = 1;
    AddsResponce responce;

    public GetAddsData(MIDlet midlet, String mlid, int width, int height, AddsResponce responce, String platform, String test) {
        this.responce = responce;
    }

    /** Answers the responder from another thread, as the real request does. */
    public void getAdsBannerInThread() {
        new Thread(this).start();
    }

    public void run() {
        String banner = System.getProperty("adslib.banner");
        if (banner == null || banner.length() == 0) {
            responce.adsReceivedError(ERROR_NO_AD);
            return;
        }
        Vector ads = new Vector();
        try {
            InputStream in = new FileInputStream(banner);
            try {
                ads.addElement(Image.createImage(in));
            } finally {
                in.close();
            }
        } catch (Exception e) {
            responce.adsReceivedError(ERROR_NO_AD);
            return;
        }
        ads.addElement(System.getProperty("adslib.link"));
        responce.adsReceived(ads);
    }
}
