/*
 * Shows a full-screen banner ad either before the main app starts or before the midlet stops, as
 * chosen by the flag passed to AdsForm. AdsForm starts a 500 ms animation timer and asks
 * GetAddsData for a banner, and the answer comes back through adsReceived or adsReceivedError.
 * Meanwhile WrapperAnimation cycles the loading dots and gives up after 30 ticks. The timer field
 * is the shared state: whichever of the answer and the time-out acts first calls endTimer, and the
 * other then finds it null and does nothing. Once an image is shown, commandAction handles Click,
 * Skip and Exit.
 */
package MelnoVio;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.AddsResponce;
import src.com.moonglabs.adslib.GetAddsData;

public class Wrapper extends Canvas implements AddsResponce, CommandListener {

    public static GetAddsData getAds;
    Image addImg = null;
    Command Click;
    Command exit;
    Command Skip;
    String addURL;
    String[] loadingdata = {"Loading Data.", "Loading Data..", "Loading Data..."};
    boolean isOnStart = true;
    ApplicationMidlet aMidlet;
    /**
     * Read at construction, then refreshed by sizeChanged and again by each AdsForm call.
     */
    int ScreenW = getWidth();
    int ScreenH = getHeight();

    public void sizeChanged(int w, int h) {
        ScreenH = h;
        ScreenW = w;
    }
    Timer Wrappertimer;
    Font WrapperFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Ticks since AdsForm reset it; it drives the dots and the 30-tick time-out, which at 500 ms a
     * tick is about 15 seconds.
     */
    int count = 0;

    /** Creates a new instance of Wrapper */
    public Wrapper(ApplicationMidlet appMidlet) {
        aMidlet = appMidlet;
    }

    public void AdsForm(boolean AdPosition) {
        count = 0;
        ScreenW = getWidth();
        ScreenH = getHeight();
        // True means the fallback on no ad, error or time-out is startMainApp; false means it is
        // midpStop.
        isOnStart = AdPosition;
        // Started before the request, so an answer that comes at once still ends the timer.
        startTimer();
        // requests the banner; results arrive through adsReceived / adsReceivedError
        getAds = new GetAddsData(aMidlet, Constants.MLID, ScreenW, ScreenH, this, "other", "true");
        getAds.getAdsBannerInThread();
    }

    protected void paint(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, ScreenW, ScreenH);
        g.setFont(WrapperFont);
        g.setColor(255, 255, 255);
        if (addImg != null) {
            g.drawImage(addImg, (ScreenW / 2), (ScreenH / 2), Graphics.HCENTER | Graphics.VCENTER);
        } else {
            // count cycles the dots: count 4 gives 4 % 3 = 1, so "Loading Data.." is drawn.
            g.drawString(loadingdata[count % 3], (ScreenW / 2), (ScreenH / 2), Graphics.HCENTER | Graphics.TOP);
        }
    }

    public void startTimer() {
        // The guard keeps a single timer, so a second call while one runs reuses it; the first
        // tick comes after 500 ms, then every 500 ms.
        if (Wrappertimer == null) {
            Wrappertimer = new Timer();
            Wrappertimer.schedule(new WrapperAnimation(this), 500, 500);
        }
    }

    void endTimer() {
        if (Wrappertimer != null) {
            // Nulling the field is the signal that adsReceived, adsReceivedError and
            // WrapperAnimation.run check before acting.
            Wrappertimer.cancel();
            Wrappertimer = null;
        }
    }

    void ShowStartAd() {
        repaint();
        serviceRepaints();
        Click = new Command("Click", Command.OK, 1);
        Skip = new Command("Skip", Command.CANCEL, 2);
        addCommand(Click);
        addCommand(Skip);
        setCommandListener(this);
    }

    void ShowEndAd() {
        repaint();
        serviceRepaints();
        try {
            // Drops any start-ad commands before the Exit set is added, so both sets never show
            // together.
            removeCommand(Click);
            removeCommand(Skip);
        } catch (Exception e) {
        }
        Click = new Command("Click", Command.OK, 1);
        exit = new Command("Exit", Command.EXIT, 3);
        addCommand(Click);
        addCommand(exit);
        setCommandListener(this);
    }

    public synchronized void adsReceived(Vector ads) { //this gets called whenever the addsever gives data through GetAddsData 
        // An answer that comes after the time-out has moved on is dropped.
        if (Wrappertimer == null) {
            return;
        }
        // The Vector carries the image at index 0 and the link at index 1; a null image counts as
        // no ad.
        addImg = (Image) ads.elementAt(0);
        addURL = (String) ads.elementAt(1);
        if (addImg != null) {
            if (isOnStart) {
                ShowStartAd();
            } else {
                ShowEndAd();
            }
            endTimer();
        } else {
            if (isOnStart) {
                aMidlet.startMainApp();
            } else {
                aMidlet.midpStop();
            }
            endTimer();
        }
    }

    public synchronized void adsReceivedError(int errorCode) { //this gets called if there is an error with the GetAddsData
        if (Wrappertimer == null) {
            return;
        }
        if (isOnStart) {
            aMidlet.startMainApp();
        } else {
            aMidlet.midpStop();
        }
        endTimer();
    }

    public void commandAction(Command c, Displayable d) {
        if (c == Click) {
            try {
                if (isOnStart) {
                    aMidlet.startMainApp();
                }
                aMidlet.platformRequest(addURL);
            } catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
            // The end ad's Click opens the link and then exits, as its Exit does.
            if (!isOnStart) {
                aMidlet.midpStop();
            }
        }
        if (c == Skip) {
            aMidlet.startMainApp();
        }
        if (c == exit) {
            aMidlet.midpStop();
        }
        // After any command the ad buttons go and the image is cleared, so a later paint shows the
        // loading text.
        removeCommand(Click);
        removeCommand(Skip);
        addImg = null;
    }
}
