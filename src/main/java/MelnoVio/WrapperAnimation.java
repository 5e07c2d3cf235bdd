/*
 * Timer task that, under the Wrapper's lock, advances its count and at 30 ticks takes the fallback
 * and ends the timer.
 */
package MelnoVio;

import java.util.TimerTask;

class WrapperAnimation extends TimerTask {

    Wrapper wrapper;

    public WrapperAnimation(Wrapper wrapper) {
        this.wrapper = wrapper;
    }

    public void run() {
        synchronized (wrapper) {
            // A tick that runs after the answer ended the timer does nothing.
            if (wrapper.Wrappertimer == null) {
                return;
            }
            wrapper.count++;
            if (wrapper.count >= 30) {
                if (wrapper.isOnStart) {
                    wrapper.aMidlet.startMainApp();
                } else {
                    wrapper.aMidlet.midpStop();
                }
                wrapper.endTimer();
            }
        }
        // Redraws outside the lock so painting never holds the Wrapper monitor.
        wrapper.repaint();
        wrapper.serviceRepaints();
    }
}
