/*
 * Drives the real menu through Phone with key codes and taps: -1 and -2 move up and down, -5 is
 * fire, and -7 is the right soft key. Each test starts back on the menu with the opened links
 * cleared, so a link check only sees what that test opened.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Job 3, the menu, and job 4, the disclaimer. */
public class MenuTest {

    static final String LINK = "http://www.adsvendor.example/";
    static ApplicationMidlet midlet;
    static MenuCanvas menu;

    @BeforeClass
    public static void start() {
        midlet = Phone.startToMenu();
        menu = midlet.menuCanvas;
    }

    @Before
    public void backToTheMenu() {
        // StartMenuScreen also sets Currentscreen back to the menu, so a test left on the
        // disclaimer starts clean.
        Phone.serially(() -> midlet.StartMenuScreen());
        Phone.waitFor("the menu", () -> Phone.current() == menu);
        Phone.urls.removeAllElements();
    }

    void tapItem(int item) {
        // Five pixels into the item's row, at the centre column, falls inside that item's hit
        // band.
        Phone.tap(120, menu.itemTop(item) + 5);
    }

    @Test
    public void keysAndTapsMoveAndChoose() {
        menu.selectedMenu = 0;
        Phone.key(-2);
        Phone.waitFor("Disclaimer selected", () -> menu.selectedMenu == 1);
        Phone.key(-2);
        Phone.key(-2);
        Phone.waitFor("the wrap to Play", () -> menu.selectedMenu == 0);
        Phone.key(-1);
        Phone.waitFor("the wrap to Exit", () -> menu.selectedMenu == 2);
        // From Exit, one more up lands on Disclaimer, so the fire that follows opens the
        // disclaimer.
        Phone.key(-1);
        Phone.key(-5);
        Phone.waitFor("the disclaimer", () -> menu.Currentscreen == MenuCanvas.DScreen);

        backToTheMenu();
        // y 10 lies inside the top banner, so its link opens and the menu stays.
        Phone.tap(120, 10);
        Phone.waitFor("the top banner's link", () -> Phone.opened(LINK));
        assertEquals(MenuCanvas.MScreen, menu.Currentscreen);

        tapItem(0);
        Phone.waitFor("the game", () -> Phone.current() == midlet.gameCanvas);
        // A game started from the menu waits in its ready state until fire.
        assertTrue(midlet.gameCanvas.boolReady);
    }

    @Test
    public void disclaimerGoesBackAndOpensTheLink() {
        tapItem(1);
        Phone.waitFor("the disclaimer", () -> menu.Currentscreen == MenuCanvas.DScreen);
        Phone.key(-5);
        Phone.waitFor("the link", () -> Phone.opened(LINK));
        Phone.key(-7);
        Phone.waitFor("the menu", () -> menu.Currentscreen == MenuCanvas.MScreen);

        tapItem(1);
        Phone.waitFor("the disclaimer", () -> menu.Currentscreen == MenuCanvas.DScreen);
        Phone.urls.removeAllElements();
        Phone.tap(120, 300);
        Phone.waitFor("the bottom banner's link", () -> Phone.opened(LINK));
        // The bottom right corner leaves the disclaimer for the menu.
        Phone.tap(235, 315);
        Phone.waitFor("the menu", () -> menu.Currentscreen == MenuCanvas.MScreen);
    }
}
