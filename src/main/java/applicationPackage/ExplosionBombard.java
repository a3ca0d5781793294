/*
 * Plays a sprite's frame sequence once on its own thread, moving on one frame each
 * CollisionHandler.explosionFrameTime milliseconds. When the last frame is reached, the sprite is
 * hidden and the loop ends.
 */
package applicationPackage;

import javax.microedition.lcdui.game.Sprite;

public class ExplosionBombard implements Runnable {
  private Sprite sprite;
  private Thread thread;
  private boolean finished; 

  public ExplosionBombard(Sprite sprite) {
    this.sprite = sprite;
    finished = false;
  }

  public void start() {
    thread = new Thread(this);
    thread.start();
  }

  public void run() {
    while (!finished) {
      // The last frame stays on screen for one full wait before the next pass hides it.
      if (sprite.getFrame() < sprite.getFrameSequenceLength() - 1) {
        sprite.nextFrame();
      } else {
        sprite.setVisible(false);
        finished = true;
      }
      try {
        Thread.sleep(CollisionHandler.explosionFrameTime);
      } catch (InterruptedException ie) {
        ie.printStackTrace();
      }
    }
  }
  
 
}
