package MelnoVio;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * gameCanvas and menuCanvas stay null until LoadingCanvas has run, so code using them must come
 * after the menu shows.
 */
public class ApplicationMidlet extends MIDlet
{
    Display display;
    Wrapper wrapper;
    LoadingCanvas loadingCanvas;
    MenuCanvas menuCanvas;
    GameCanvas gameCanvas;

    public void startApp()
    {
        // startApp runs again when the MIDlet resumes; the start ad is only asked the first time.
        if (display == null)
        {
            display = Display.getDisplay(this);
            wrapper = new Wrapper(this);
            display.setCurrent(wrapper);
            wrapper.AdsForm(true);
        }
    }

    public void pauseApp()
    {
    }

    public void destroyApp(boolean unconditional)
    {
        // The host may start the MIDlet again in the same VM, where the game's statics live on:
        // the old game's screen timer would move the new game to the result page.
        if (gameCanvas != null && gameCanvas.AnimationTimer != null)
        {
            gameCanvas.AnimationTimer.cancel();
        }
    }

    /** Shows the loading screen, which builds the menu and the game once and then shows the menu. */
    public void startMainApp()
    {
        if (loadingCanvas == null)
        {
            loadingCanvas = new LoadingCanvas(this);
        }
        display.setCurrent(loadingCanvas);
    }

    /**
     * Resets the menu to its list, so a return never lands on the disclaimer.
     */
    public void StartMenuScreen()
    {
        menuCanvas.Currentscreen = menuCanvas.MScreen;
        display.setCurrent(menuCanvas);
    }

    /** Leaving from the menu: the end ad comes before the MIDlet ends. */
    public void exitMainApp()
    {
        display.setCurrent(wrapper);
        wrapper.AdsForm(false);
    }

    /**
     * Ends the MIDlet from inside: destroyApp cancels the game timer before the host is told.
     */
    public void midpStop()
    {
        destroyApp(true);
        notifyDestroyed();
    }
}
