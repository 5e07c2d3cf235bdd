/*
 * Starts and stops a fresh MIDlet for each test, calling Phone.stop after every one. Leaving
 * adslib.banner unset gives a run with no ad, while serveAd sets an image and a link for a start
 * ad. The ad's commands are fired through the host's display access, as a user's choice would be.
 */
package MelnoVio;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 1, the start and its ad, and job 2, the exit and its ad. */
public class StartExitTest {

    /**
     * A bundled image, reused as the served ad's banner.
     */
    static final String BANNER = "src/main/resources/res/item/back.png";

    @After
    public void stop() {
        // Cleared before the stop, so the next test has no ad unless it serves one.
        System.clearProperty("adslib.banner");
        Phone.stop();
    }

    static void serveAd(String link) {
        System.setProperty("adslib.banner", BANNER);
        System.setProperty("adslib.link", link);
    }

    @Test
    public void withNoAdTheLoadingScreenLeadsToTheMenuWithTheBundledBanners() {
        ApplicationMidlet midlet = Phone.startToMenu();
        // With no ad, both banners fall back to GameCanvas.tempImg.
        Phone.waitFor("the bundled banners", () -> MenuCanvas.addImg == GameCanvas.tempImg && MenuCanvas.addImg1 == GameCanvas.tempImg);
        // The ad's answer ended the time-out: it will not start the app a second time.
        assertNull(midlet.wrapper.Wrappertimer);
    }

    @Test
    public void startAdClickStartsTheAppAndOpensTheLink() {
        serveAd("http://localhost/start-ad");
        ApplicationMidlet midlet = Phone.start();
        // Click exists once the ad has arrived, and the wrapper stays on screen until a command is
        // used.
        Phone.waitFor("the start ad", () -> midlet.wrapper.Click != null);
        assertSame(midlet.wrapper, Phone.current());
        Phone.display().commandAction(midlet.wrapper.Click, midlet.wrapper);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);
        Phone.waitFor("the link", () -> Phone.opened("http://localhost/start-ad"));
    }

    @Test
    public void exitWithNoAdEndsTheMidlet() {
        ApplicationMidlet midlet = Phone.startToMenu();
        // Up from Play wraps to Exit, and with no end ad, fire ends the MIDlet.
        Phone.key(-1);
        Phone.key(-5);
        Phone.waitFor("the end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }

    @Test
    public void skipStartsTheAppAndTheEndAdsExitEndsTheMidlet() {
        serveAd("http://localhost/ad");
        ApplicationMidlet midlet = Phone.start();
        Phone.waitFor("the start ad", () -> midlet.wrapper.Skip != null);
        Phone.display().commandAction(midlet.wrapper.Skip, midlet.wrapper);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);
        Phone.key(-1);
        Phone.key(-5);
        // Exit from the menu now shows the wrapper with the end ad, and its exit command ends the
        // MIDlet.
        Phone.waitFor("the end ad", () -> Phone.current() == midlet.wrapper && midlet.wrapper.exit != null);
        Phone.display().commandAction(midlet.wrapper.exit, midlet.wrapper);
        Phone.waitFor("the end", () -> MIDletBridge.getCurrentMIDlet() != midlet);
    }
}
