/*
 * Checks the game's rules on the GameCanvas, Concept and DisclamerScreen that the MIDlet built,
 * while the menu shows. The tests call their methods directly on the test thread rather than
 * through input. They cover who eats whom, growth at 5 and 10 eaten, enemy wrap-around, scaleImage
 * and the disclaimer's line breaks.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules the jobs rest on, on the game while the menu shows. */
public class RulesTest {

    static GameCanvas game;
    static Concept con;
    static DisclamerScreen disclaimer;
    Image frame = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);

    @BeforeClass
    public static void start() {
        ApplicationMidlet midlet = Phone.startToMenu();
        game = midlet.gameCanvas;
        con = game.con;
        disclaimer = midlet.menuCanvas.DS;
    }

    /** Puts an enemy of the kind on a fish of the size and draws once: true if eaten, false if the game is over. */
    boolean eats(int size, int kind) {
        // Each call starts from a fresh game, with score 0 and no game over.
        game.SetInitialValue();
        Fish fish = con.FishObject;
        fish.size = size;
        Enemy enemy = con.EnemyObject[0];
        enemy.createSprite(kind);
        enemy.EnemyStartX = fish.FishX;
        enemy.EnemyStartY = fish.FishY - fish.spriteFish.getHeight();
        // The fish is drawn first and then con, whose draw finds the touch; the XOR below requires
        // exactly one outcome, a score of 10 or a game over.
        fish.draw(frame.getGraphics());
        con.draw(frame.getGraphics());
        assertTrue(GameCanvas.score == 10 ^ game.boolGameOver);
        return GameCanvas.score == 10;
    }

    @Test
    public void aFishEatsItsOwnKindAndSmallerAndDiesOnBigger() {
        // An enemy whose kind is at most the fish's size is eaten, and a bigger one ends the game.
        assertTrue(eats(0, 0));
        assertFalse(eats(0, 1));
        assertFalse(eats(0, 2));
        assertTrue(eats(1, 1));
        assertFalse(eats(1, 2));
        assertTrue(eats(2, 2));
    }

    @Test
    public void theFishGrowsAtFiveAndTenEaten() {
        game.SetInitialValue();
        // Pairs of count and expected size: 4 stays at 0, 5 gives 1, 9 stays at 1, and 10 gives 2.
        int[] counts = {4, 5, 9, 10};
        int[] sizes = {0, 1, 1, 2};
        for (int i = 0; i < counts.length; i++) {
            con.count = counts[i];
            con.FishObject.accelerateFish();
            assertEquals(sizes[i], con.FishObject.size);
        }
    }

    @Test
    public void enemiesWrapOnceAScreenPastTheFarEdge() {
        Enemy enemy = con.EnemyObject[0];
        enemy.SetInitials(60, 5, 0, 0);
        // Kind 0 moving 5 left goes from -235 to -240, one screen past the left edge, and the next
        // step wraps it to 480, twice the width.
        enemy.EnemyStartX = -235;
        enemy.accelerateEnemy();
        assertEquals(-240, enemy.EnemyStartX);
        enemy.accelerateEnemy();
        assertEquals(480, enemy.EnemyStartX);
        // Kinds 1 and 2 are expected to wrap in a single step, from 478 to -240 and from 358 to
        // -120.
        enemy.SetInitials(60, 5, 1, 0);
        enemy.EnemyStartX = 478;
        enemy.accelerateEnemy();
        assertEquals(-240, enemy.EnemyStartX);
        enemy.SetInitials(60, 5, 2, 0);
        enemy.EnemyStartX = 358;
        enemy.accelerateEnemy();
        assertEquals(-120, enemy.EnemyStartX);
    }

    @Test
    public void scaleImageGivesExactlyTheSizeAndKeepsTransparency() {
        // The 2 by 2 source is transparent, opaque, opaque, transparent. At 5 by 3, pixel 4 (x 4,
        // y 0) takes source x 4 * 2 / 5 = 1 at y 0, the opaque one. Pixel 14 (x 4, y 2) takes x 1
        // at y 2 * 2 / 3 = 1, the transparent one.
        Image source = Image.createRGBImage(new int[] {0x00000000, 0xff112233, 0xff112233, 0x00000000}, 2, 2, true);
        Image scaled = LoadingCanvas.scaleImage(source, 5, 3);
        assertEquals(5, scaled.getWidth());
        assertEquals(3, scaled.getHeight());
        int[] pixels = new int[15];
        scaled.getRGB(pixels, 0, 5, 0, 0, 5, 3);
        assertEquals(0, pixels[0] >>> 24);
        assertEquals(0xff112233, pixels[4]);
        assertEquals(0, pixels[14] >>> 24);
        // The fish sheet is cut into 10 by 3 frames of 70 by 50.
        assertEquals(700, game.ImageFish.getWidth());
        assertEquals(150, game.ImageFish.getHeight());
    }

    @Test
    public void disclaimerRowsFitTheScreenWidthAndKeepEveryWord() {
        Font font = disclaimer.DisclaimerFont;
        // Each row must fit in 240 pixels, and the rows joined by single spaces must give back the
        // text exactly, so no word is lost or split.
        String[] rows = DisclamerScreen.getTextRows(disclaimer.DisclaimerText, font, Constants.CANVAS_WIDTH);
        assertTrue(rows.length > 1);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < rows.length; i++) {
            assertTrue(rows[i], font.stringWidth(rows[i]) <= Constants.CANVAS_WIDTH);
            text.append(i == 0 ? "" : " ").append(rows[i]);
        }
        assertEquals(disclaimer.DisclaimerText, text.toString());
    }
}
