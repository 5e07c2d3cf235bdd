/*
 * Moves one enemy a step on each timer tick, only while GameCanvas.beginGame is set.
 */
package MelnoVio;

import java.util.TimerTask;

class AnimationBucket extends TimerTask {

    Enemy enemy;

    public AnimationBucket(Enemy enemy) {
        this.enemy = enemy;
    }

    public void run() {
        if (GameCanvas.beginGame) {
            enemy.accelerateEnemy();
        }
    }
}
