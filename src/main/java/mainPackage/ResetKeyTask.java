package mainPackage;

import java.util.TimerTask;

/**
 *Class to reset Key press 
 */
final class ResetKeyTask extends TimerTask {

    /**
     * Runs once after the delay, then cancels itself so it does not repeat.
     */
    public final void run() {

    	WingsofWarProcessor.isKeyPressed = false;
        cancel();

    }

}
