package MelnoVio;

/**
 * Fixed layout values: the menu and banner requests use this size, not the real screen's.
 */
public class Constants
{
    // Every image is scaled once for this screen.
    public static final int CANVAS_WIDTH  = 240;
    public static final int CANVAS_HEIGHT = 320;
    // The id the ad service knows this application by.
    public static final String MLID = "MelnoVio";
}
