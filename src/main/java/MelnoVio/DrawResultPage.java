package MelnoVio;

import javax.microedition.lcdui.Graphics;

/**
 * The page after a game over: the score and the best. Fire or a tap plays again, the right soft
 * key goes to the menu.
 */
public class DrawResultPage
{
    GameCanvas GC;
    ApplicationMidlet AppMidlet;

    public DrawResultPage(GameCanvas GC, ApplicationMidlet appMidlet)
    {
        this.GC = GC;
        AppMidlet = appMidlet;
    }

    void drawResultPage(Graphics g)
    {
        g.setFont(GC.ResultFont);
        g.setColor(255, 255, 255);
        // The cast drops any fraction, so only whole points show.
        g.drawString("SCORE : " + (int) GameCanvas.score, GC.screenW / 2, GC.screenH / 2 - GC.ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
        g.drawString("BEST : " + (int) GameCanvas.MAXscore, GC.screenW / 2, GC.screenH / 2 + GC.ResultFont.getHeight(), Graphics.HCENTER | Graphics.TOP);
    }

    void keyPressed(int keyCode)
    {
        // Fire plays again at once; the right soft key leaves for the menu.
        if (keyCode == -5)
        {
            GC.SetInitialValue();
        }
        else if (keyCode == -7)
        {
            AppMidlet.StartMenuScreen();
        }
    }

    /** The back image is GameCanvas's own; a tap anywhere else plays again. */
    void pointerReleased(int x, int y)
    {
        // The back image's zone is the bottom-right corner, the image's own size. With the game's
        // 240 by 320 a tap at 235, 315 falls in it, and only taps outside it restart.
        if (!(x > GC.screenW - LoadingCanvas.back.getWidth() && y > GC.screenH - LoadingCanvas.back.getHeight()))
        {
            GC.SetInitialValue();
        }
    }
}
