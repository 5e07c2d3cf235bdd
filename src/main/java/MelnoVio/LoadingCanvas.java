package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import src.com.moonglabs.adslib.GetAddsData;

public class LoadingCanvas extends Canvas implements Runnable
{
    /**
     * Loaded once here and shared: the result page sizes its back tap zone from it.
     */
    public static Image back;
    ApplicationMidlet AppMidlet;
    Font LoadingFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);

    public LoadingCanvas(ApplicationMidlet appMidlet)
    {
        setFullScreenMode(true);
        AppMidlet = appMidlet;
    }

    protected void showNotify()
    {
        // showNotify runs every time the canvas is shown, so run can start more than once. The
        // synchronized run and its null check keep the build to one.
        new Thread(this).start();
    }

    /**
     * Builds the game and the menu once and asks for the banners with the game canvas as the
     * responder. The menu shows once a banner is set, since the game and the menu read its size.
     */
    public synchronized void run()
    {
        if (AppMidlet.gameCanvas == null)
        {
            try
            {
                back = Image.createImage("/res/item/back.png");
            }
            catch (Exception e) {}
            AppMidlet.gameCanvas = new GameCanvas(AppMidlet);
            AppMidlet.menuCanvas = new MenuCanvas(AppMidlet, AppMidlet.gameCanvas);
            // The answer goes to the game canvas, which sets the menu's banners.
            new GetAddsData(AppMidlet, Constants.MLID, Constants.CANVAS_WIDTH, 50, AppMidlet.gameCanvas, "other", "true").getAdsBannerInThread();
        }
        // Waits with no time limit until the banner answer, or its error, sets addImg.
        while (MenuCanvas.addImg == null)
        {
            try
            {
                Thread.sleep(100);
            }
            catch (InterruptedException e) {}
        }
        AppMidlet.StartMenuScreen();
    }

    protected void paint(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.setFont(LoadingFont);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.TOP);
    }

    /** Returns img scaled to exactly w by h, nearest pixel, transparency kept. */
    public static Image scaleImage(Image img, int w, int h)
    {
        int srcW = img.getWidth();
        int srcH = img.getHeight();
        // Needs srcW * srcH ints for the source plus w * h for the result.
        int[] src = new int[srcW * srcH];
        img.getRGB(src, 0, srcW, 0, 0, srcW, srcH);
        int[] dst = new int[w * h];
        for (int y = 0; y < h; y++)
        {
            // Nearest row: y * srcH / h. For 2 rows scaled to 3 this gives source rows 0, 0, 1.
            // Columns work the same way: 2 to 5 gives 0, 0, 0, 1, 1.
            int srcRow = (y * srcH / h) * srcW;
            for (int x = 0; x < w; x++)
            {
                dst[y * w + x] = src[srcRow + x * srcW / w];
            }
        }
        // true keeps the alpha channel; with false every pixel would come out opaque.
        return Image.createRGBImage(dst, w, h, true);
    }
}
