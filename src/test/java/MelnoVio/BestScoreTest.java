package MelnoVio;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 8: the best score is kept in the record store and read again at the next start. */
public class BestScoreTest {

    @Test
    public void theBestScoreLastsToTheNextStart() {
        PlayTest game = new PlayTest();
        Phone.startToMenu();
        game.play();
        GameCanvas.score = 30;
        game.gameOver();
        // The score is stored as the text of a floating value, so 30 becomes "30.0".
        assertEquals("30.0", rms_counter.Get("MAXscore"));
        Phone.stop();
        // After a real stop and start, the best must come back from the store.
        Phone.startToMenu();
        game.play();
        assertEquals(30, (int) GameCanvas.MAXscore);
    }
}
