/*
 * Plays the real game through Phone. Before each test the game is entered fresh from the menu, and
 * every enemy is parked with SetInitials(60, 5, 0, 0). touch then places one enemy by hand so that
 * the next paint finds the contact. gameOver puts a bigger enemy on the fish and then runs the
 * game's timer task by hand exactly GameOverTicks times, so the result page comes without waiting
 * on the real timer.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Jobs 5, 6, 7, 9 and 10: play, eat, game over, the banners in play, another screen size. */
public class PlayTest {

    static final String LINK = "http://www.adsvendor.example/";
    ApplicationMidlet midlet;
    GameCanvas game;
    Fish fish;

    @BeforeClass
    public static void start() {
        Phone.startToMenu();
    }

    /** Play from the menu, with the enemies at their start, off screen. */
    @Before
    public void play() {
        // Read afresh each time, because BestScoreTest calls play after a restart, when the
        // current MIDlet is a new one.
        midlet = Phone.midlet();
        Phone.serially(() -> midlet.StartMenuScreen());
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);
        // A tap on the Play row starts a new game.
        Phone.tap(120, midlet.menuCanvas.itemTop(0) + 5);
        Phone.waitFor("the game", () -> Phone.current() == midlet.gameCanvas);
        game = midlet.gameCanvas;
        fish = game.con.FishObject;
        for (int i = 0; i < game.con.Maxenemy; i++) {
            game.con.EnemyObject[i].SetInitials(60, 5, 0, 0);
        }
        // Cleared last, so links opened while starting do not count.
        Phone.urls.removeAllElements();
    }

    /** Puts enemy 0, of the given kind, on the fish; the next paint finds the touch. */
    void touch(int kind) {
        Enemy enemy = game.con.EnemyObject[0];
        enemy.createSprite(kind);
        // The enemy's top sits one fish height above the fish at the same x; RulesTest's eats uses
        // the same spot, where kind 0 is eaten and kind 2 ends the game for a size-0 fish.
        enemy.EnemyStartY = fish.FishY - fish.spriteFish.getHeight();
        enemy.EnemyStartX = fish.FishX;
    }

    void gameOver() {
        touch(2);
        Phone.waitFor("the game over", () -> game.boolGameOver);
        // A separate task on the same canvas: its count starts at zero, so 40 runs reach
        // GameOverTicks and call changeScreen once, on the event thread like the host's own work.
        AnimationGame animation = new AnimationGame(game);
        Phone.serially(() -> {
            for (int i = 0; i < animation.GameOverTicks; i++) {
                animation.run();
            }
        });
        assertEquals(GameCanvas.RScreen, GameCanvas.CurrentScreen);
    }

    @Test
    public void readyUntilFireThenKeysAndDragSteerAndEnemiesSwim() {
        assertTrue(game.boolReady);
        Phone.key(-5);
        Phone.waitFor("play", () -> GameCanvas.beginGame && GameCanvas.okPressed);
        // One tick on the event thread clears boolReady, since fire has set both okPressed and
        // beginGame.
        Phone.serially(new AnimationGame(game));
        assertFalse(game.boolReady);

        int x = fish.FishX;
        // '6' and -3 steer right and left while held, and a release stops the fish, which shows as
        // move returning to 0.
        Phone.display().keyPressed('6');
        Phone.waitFor("the fish to swim right", () -> fish.FishX > x + 4);
        Phone.display().keyReleased('6');
        Phone.waitFor("the fish to stop", () -> fish.move == 0);
        int left = fish.FishX;
        Phone.display().keyPressed(-3);
        Phone.waitFor("the fish to swim left", () -> fish.FishX < left - 4);
        Phone.display().keyReleased(-3);

        Phone.waitFor("the fish to stop", () -> fish.move == 0);
        int dragX = fish.FishX + 20;
        int dragY = fish.FishY + 10;
        Phone.display().pointerDragged(dragX, dragY);
        // A drag puts the fish exactly at the pointer.
        Phone.waitFor("the fish to follow the drag", () -> fish.FishX == dragX && fish.FishY == dragY);

        int enemyX = game.con.EnemyObject[1].EnemyStartX;
        // Enemy 1 was parked by play, and its x only falls once the enemy timer runs with
        // beginGame set.
        Phone.waitFor("the enemies to swim", () -> game.con.EnemyObject[1].EnemyStartX < enemyX);
    }

    @Test
    public void eatingScoresAndTheLevelChangesAtFifteen() {
        touch(0);
        Phone.waitFor("the eat", () -> GameCanvas.score == 10);
        assertEquals(1, game.con.count);
        // Eating kind 0 scores 10, counts one, and sends the enemy to twice the canvas width, 480.
        assertEquals(2 * Constants.CANVAS_WIDTH, game.con.EnemyObject[0].EnemyStartX);

        game.con.count = 15;
        // With count at 15, a direct accelerateFish starts the level change: drawGame becomes 1
        // and play stops at once, and later count returns to 0, MaxEnemyToDraw rises to 6 and play
        // resumes.
        fish.accelerateFish();
        assertEquals(1, game.con.drawGame);
        assertFalse(GameCanvas.beginGame);
        Phone.waitFor("play to go on", () -> game.con.drawGame == 0 && GameCanvas.beginGame);
        assertEquals(6, game.con.MaxEnemyToDraw);
        assertEquals(0, game.con.count);
    }

    @Test
    public void gameOverShowsTheResultPageThenFireTapOrRightSoftKey() {
        // The same game over three times, each left a different way: by fire, by a tap in the
        // middle, and by the right soft key.
        gameOver();
        Phone.key(-5);
        Phone.waitFor("a new game", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen && game.boolReady);
        gameOver();
        // (120, 160) is away from the back image in the bottom right corner, so the tap plays
        // again.
        Phone.tap(120, 160);
        Phone.waitFor("a new game", () -> GameCanvas.CurrentScreen == GameCanvas.GScreen && game.boolReady);
        gameOver();
        Phone.key(-7);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);
    }

    @Test
    public void bannersPauseAndOpenTheirLinksInPlay() {
        Phone.key(-5);
        // After fire starts play, up selects the top banner (selectedMenu 0) and pauses; fire then
        // opens its link, and down moves to selectedMenu 1, where play goes on.
        Phone.key(-1);
        Phone.waitFor("the pause", () -> game.selectedMenu == 0 && !GameCanvas.beginGame && game.boolPause);
        Phone.key(-5);
        Phone.waitFor("the link", () -> Phone.opened(LINK));
        Phone.key(-2);
        Phone.waitFor("play again", () -> game.selectedMenu == 1 && GameCanvas.beginGame);

        Phone.urls.removeAllElements();
        // A tap on the top banner opens its link and pauses; the tap in the middle resumes.
        Phone.tap(120, 10);
        Phone.waitFor("the banner's link", () -> Phone.opened(LINK) && !GameCanvas.beginGame);
        Phone.tap(120, 160);
        Phone.waitFor("play again", () -> GameCanvas.beginGame);
        Phone.key(-7);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);

        play();
        // (235, 315) hits the back image in the corner, which leaves for the menu.
        Phone.tap(235, 315);
        Phone.waitFor("the menu", () -> Phone.current() == midlet.menuCanvas);
    }

    @Test
    public void anotherScreenSizeShowsTheNoticeAndStopsPlay() {
        // Painted into an off-screen image so that the corner pixel can be read back.
        Image frame = Image.createImage(Constants.CANVAS_WIDTH, Constants.CANVAS_HEIGHT);
        int[] corner = new int[1];
        Phone.key(-5);
        // At the landscape size the paint shows the notice, whose corner pixel is 0x191919, and
        // play stops; back at 240 by 320 the corner holds a different colour.
        game.sizeChanged(320, 240);
        game.paint(frame.getGraphics());
        frame.getRGB(corner, 0, 1, 0, 0, 1, 1);
        assertEquals(0x191919, corner[0] & 0xffffff);
        assertFalse(GameCanvas.beginGame);

        game.sizeChanged(240, 320);
        game.paint(frame.getGraphics());
        frame.getRGB(corner, 0, 1, 0, 0, 1, 1);
        assertTrue((corner[0] & 0xffffff) != 0x191919);
    }
}
