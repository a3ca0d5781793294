/*
 * Cycles an enemy plane's sprite frames on a separate thread. start() spawns a thread that runs
 * run(), which moves the sprite on by one frame every interval milliseconds until the plane's
 * isMoving() returns false.
 */
package applicationPackage;

import domainPackage.EnemyPlane;

public class EnemyPlaneMoveAnimation implements Runnable {
  private EnemyPlane enemyPlane;
  private Thread thread;
  private int interval;

  public EnemyPlaneMoveAnimation(EnemyPlane enemyPlane, int interval) {
    this.enemyPlane = enemyPlane;
    this.interval = interval;
  }

  public void start() {
    thread = new Thread(this);
    thread.start();
  }

  public void run() {
    while (enemyPlane.isMoving()) {
    	enemyPlane.getUnitSprite().nextFrame();
      try {
        Thread.sleep(interval);
      } catch (InterruptedException ie) {
        ie.printStackTrace();
      }
    }
  }
  
}
