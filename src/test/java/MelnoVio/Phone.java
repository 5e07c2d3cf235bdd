/*
 * Boots the MIDlet in MicroEmulator's headless host inside the test JVM and drives it through the
 * host's display access. key and tap each send a press and then a release, serially runs work on
 * the event thread and waits for it to finish, and waitFor polls a condition every 20 ms for up to
 * 10 s. Links the MIDlet asks the platform to open are collected from the host's messages into
 * urls, which opened searches.
 */
package MelnoVio;

import java.io.File;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;

/** Starts the real MIDlet in MicroEmulator's headless host, in this JVM, and drives it as the host does. */
class Phone {

    /**
     * Shared by every test in the JVM, so tests clear it just before the step whose link they
     * check.
     */
    static final Vector urls = new Vector();

    static {
        // A new, empty home for each test JVM: the record stores start empty.
        File home = new File("target/phone-" + System.nanoTime());
        home.mkdirs();
        System.setProperty("user.home", home.getAbsolutePath());
        // The headless host reports each platformRequest as a message.
        Message.addListener((level, title, text, throwable) -> urls.addElement(text));
    }

    static ApplicationMidlet start() {
        // Record stores are kept as files, the MIDlet is loaded by the system class loader, and
        // the screen is 240 by 320 to match Constants.
        Headless.main(new String[] {"--rms", "file", "--appclassloader", "system", "--resizableDevice", "240", "320", "MelnoVio.ApplicationMidlet"});
        // Waits until the host reports an ApplicationMidlet as current and that MIDlet has put a
        // screen on the display.
        waitFor("the MIDlet", () -> MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet && current() != null);
        return midlet();
    }

    static ApplicationMidlet startToMenu() {
        ApplicationMidlet midlet = start();
        // The menu comes only after LoadingCanvas has the top banner, so this also waits out the
        // ad request.
        waitFor("the menu", () -> current() == midlet.menuCanvas);
        return midlet;
    }

    static void stop() {
        if (MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet) {
            // midpStop cancels the game's timer and calls notifyDestroyed; the wait then covers
            // the host dropping the MIDlet.
            midlet().midpStop();
        }
        waitFor("the MIDlet to end", () -> !(MIDletBridge.getCurrentMIDlet() instanceof ApplicationMidlet));
    }

    static ApplicationMidlet midlet() {
        return (ApplicationMidlet) MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current() {
        return Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void key(int keyCode) {
        display().keyPressed(keyCode);
        display().keyReleased(keyCode);
    }

    static void tap(int x, int y) {
        display().pointerPressed(x, y);
        display().pointerReleased(x, y);
    }

    /** Runs work on the host's event thread: its repaints then cannot race the host's own paint step. */
    static void serially(Runnable work) {
        // A one-element array, since the lambda can only capture effectively final locals.
        boolean[] done = new boolean[1];
        Display.getDisplay(midlet()).callSerially(() -> {
            work.run();
            done[0] = true;
        });
        waitFor("the event thread", () -> done[0]);
    }

    static boolean opened(String url) {
        for (int i = 0; i < urls.size(); i++) {
            // Each message ends with ": " and the link, so matching that suffix finds it.
            if (((String) urls.elementAt(i)).endsWith(": " + url)) {
                return true;
            }
        }
        return false;
    }

    static void waitFor(String what, BooleanSupplier condition) {
        // After ten seconds the test fails, naming what it waited for.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
