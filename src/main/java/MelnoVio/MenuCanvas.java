/*
 * Draws the main menu between the two banners and routes input to it. Up and down move the
 * highlight with wrap-around, and fire or a tap on an item acts on that item. A tap on a banner
 * opens its link, and while the disclaimer shows, its keys and taps go to DisclamerScreen instead.
 * Play resets the game before showing it, and Exit hands over to the end ad.
 */
package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuCanvas extends Canvas
{
    // The top and bottom banners and their links, filled by GameCanvas.adsReceived / adsReceivedError.
    public static Image  addImg;
    public static Image  addImg1;
    public static String addURL;
    public static String addURL1;
    public static int    MScreen = 1;
    public static int    DScreen = MScreen + 1;
    public int           Currentscreen = MScreen;
    /**
     * Copied from GameCanvas once, at construction; the banners are drawn and hit-tested shifted
     * by it, so it must match the value the game uses.
     */
    public int           AdsHeightDisplacement = GameCanvas.AdsHeightDisplacement;
    int                  screenH = Constants.CANVAS_HEIGHT;
    int                  screenW = Constants.CANVAS_WIDTH;
    String               MenuItems[] = { "Play", "Disclaimer", "Exit" };
    int                  selectedMenu = 0;
    int                  MenuItemHeight = 30;
    Font                 MenuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    ApplicationMidlet    AppMidlet;
    GameCanvas           GC;
    DisclamerScreen      DS;

    public MenuCanvas(ApplicationMidlet appMidlet, GameCanvas gameCanvas)
    {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
        GC = gameCanvas;
        DS = new DisclamerScreen(this);
    }

    protected void paint(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, screenW, screenH);
        g.drawImage(GameCanvas.imgBackground, screenW / 2, screenH / 2, Graphics.HCENTER | Graphics.VCENTER);
        // Placed as GameCanvas.drawAdd places them.
        g.drawImage(addImg, 0, 0 - AdsHeightDisplacement, 0);
        // The bottom banner is aligned to the screen's foot and pushed down by the same amount the
        // top one is pushed up; addImg1 must be set before the first paint, as its height is read
        // here.
        g.drawImage(addImg1, 0, screenH - addImg1.getHeight() + AdsHeightDisplacement, 0);
        if (Currentscreen == DScreen)
        {
            DS.draw(g);
            return;
        }
        g.setFont(MenuFont);
        for (int i = 0; i < MenuItems.length; i++)
        {
            if (i == selectedMenu)
            {
                g.setColor(246, 234, 46);
                // The highlight bar is inset 20 pixels on each side and 2 at the top and bottom of
                // the item's 30-pixel row.
                g.fillRect(20, itemTop(i) + 2, screenW - 40, MenuItemHeight - 4);
                g.setColor(0, 0, 0);
            }
            else
            {
                g.setColor(255, 255, 255);
            }
            g.drawString(MenuItems[i], screenW / 2, itemTop(i) + (MenuItemHeight - MenuFont.getHeight()) / 2, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /** The items stand one under the other, centred between the banners. */
    int itemTop(int item)
    {
        // With 320 pixels and 3 items of 30 this is 160 - 45 + item * 30, so the rows start at
        // 115, 145 and 175 and the block ends at 205.
        return screenH / 2 - MenuItems.length * MenuItemHeight / 2 + item * MenuItemHeight;
    }

    protected void keyPressed(int keyCode)
    {
        if (Currentscreen == DScreen)
        {
            DS.keyPressed(keyCode);
        }
        else if (keyCode == -1)
        {
            // Adding the length before subtracting keeps the index non-negative: from 0 this gives
            // (0 + 3 - 1) % 3 = 2, Exit.
            selectedMenu = (selectedMenu + MenuItems.length - 1) % MenuItems.length;
        }
        else if (keyCode == -2)
        {
            selectedMenu = (selectedMenu + 1) % MenuItems.length;
        }
        else if (keyCode == -5)
        {
            HandelOKKey();
        }
        // Repaints after every key, including keys the disclaimer handled.
        repaint();
    }

    void HandelOKKey()
    {
        if (selectedMenu == 0)
        {
            // The game is reset before it becomes current, so its first paint shows a fresh game.
            GC.SetInitialValue();
            AppMidlet.display.setCurrent(GC);
        }
        else if (selectedMenu == 1)
        {
            Currentscreen = DScreen;
        }
        else
        {
            // Exit shows the wrapper, and the end ad decides when the MIDlet ends.
            AppMidlet.exitMainApp();
        }
    }

    protected void pointerPressed(int x, int y)
    {
        if (Currentscreen == DScreen)
        {
            DS.pointerPressed(x, y);
        }
        else if (y < addImg.getHeight() - AdsHeightDisplacement)
        {
            // The top banner's hit area is only the part left on screen after its upward shift.
            GC.openTopURl();
        }
        else if (y > screenH - addImg1.getHeight() + AdsHeightDisplacement)
        {
            GC.openBottumURl();
        }
        else
        {
            // A tap between the banners but outside every row only repaints; a tap inside row i
            // selects it and acts as fire does.
            for (int i = 0; i < MenuItems.length; i++)
            {
                if (y >= itemTop(i) && y < itemTop(i) + MenuItemHeight)
                {
                    selectedMenu = i;
                    HandelOKKey();
                }
            }
        }
        repaint();
    }

    /**
     * Only the disclaimer uses releases; the menu acts on presses.
     */
    protected void pointerReleased(int x, int y)
    {
        if (Currentscreen == DScreen)
        {
            DS.pointerReleased(x, y);
            repaint();
        }
    }
}
