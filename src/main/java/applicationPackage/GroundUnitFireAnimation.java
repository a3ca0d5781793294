/*
 * Plays a sprite's frame sequence once on its own thread, one frame every 150 ms. After the last
 * frame it sets the sprite back to frame 0 and stops, and the sprite stays visible.
 */
package applicationPackage;

import javax.microedition.lcdui.game.Sprite;

public class GroundUnitFireAnimation implements Runnable {
  private Sprite sprite;
  private Thread thread;
  private boolean finished; 

  public GroundUnitFireAnimation(Sprite sprite) {
    this.sprite = sprite;
    finished = false;
  }

  public void start() {
    thread = new Thread(this);
    thread.start();
  }

  public void run() {
    while (!finished) {
      if (sprite.getFrame() < sprite.getFrameSequenceLength() - 1) {
        sprite.nextFrame();
      }
      else {
          sprite.setFrame(0);
          finished = true;
      }
      try {
      Thread.sleep(150);
      } catch (InterruptedException ie) {
        ie.printStackTrace();
      }
    }
  }
  
}
