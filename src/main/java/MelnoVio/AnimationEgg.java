package MelnoVio;

import java.util.TimerTask;

/**
 * Timer task that steps the fish once per tick through accelerateFish.
 */
class AnimationEgg extends TimerTask {

    Fish fish;

    public AnimationEgg(Fish fish) {
        this.fish = fish;
    }

    public void run() {
        // Only while play runs: at a level change accelerateFish would start a resume thread every tick.
        if (GameCanvas.beginGame) {
            fish.accelerateFish();
        }
    }
}
