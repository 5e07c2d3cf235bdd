/*
 * Drives the game screen on each timer tick: it clears the ready state once fire has started play,
 * counts ticks while the game over image shows, switches to the result page after GameOverTicks of
 * them, and repaints.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationGame extends TimerTask {

    GameCanvas GC;
    // Ticks the game over image has shown; the result page follows after GameOverTicks.
    int gameOverCount = 0;
    int GameOverTicks = 40;

    public AnimationGame(GameCanvas GC) {
        this.GC = GC;
    }

    public void run() {
        if (GameCanvas.okPressed && GameCanvas.beginGame) {
            GC.boolReady = false;
        }
        if (GC.boolGameOver && GameCanvas.CurrentScreen == GameCanvas.GScreen) {
            gameOverCount++;
            if (gameOverCount >= GameOverTicks) {
                gameOverCount = 0;
                GC.changeScreen();
            }
        }
        GC.repaint();
    }
}
