package applicationPackage;

import domainPackage.BossPlane;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Plays the boss's explosion over it, then takes the boss out of play. explosionStarted is set at
 * once, which stops the boss; explosionFinished is set once it is gone.
 */
public class ExplosionBossTimer implements Runnable {
  public static boolean explosionStarted;
  public static boolean explosionFinished;
  private BossPlane boss;
  private Sprite explosion;

  public ExplosionBossTimer(BossPlane boss) {
    this.boss = boss;
  }

  public void start() {
    explosionStarted = true;
    try {
      Image image = Image.createImage(Constants.bossExplosion);
      explosion = new Sprite(image, image.getWidth() / Constants.bossExplosionCount, image.getHeight());
      explosion.setFrameSequence(Constants.bossExplosionSequence);
      explosion.setPosition(boss.getUnitSprite().getX() + (boss.getUnitSprite().getWidth() - explosion.getWidth())/2, boss.getUnitSprite().getY() + (boss.getUnitSprite().getHeight() - explosion.getHeight())/2);
      GameController.getInstance().managerBossPlane.insert(explosion, 0);
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
    new Thread(this).start();
  }

  public void run() {
    for (int i = 0; i < Constants.bossExplosionCount; i++) {
      if (explosion != null)
        explosion.setFrame(i);
      try {
        Thread.sleep(CollisionHandler.explosionFrameTime);
      } catch (InterruptedException ie) {
        ie.printStackTrace();
      }
    }
    GameController controller = GameController.getInstance();
    boss.getTimer().cancel();
    if (explosion != null)
      controller.managerBossPlane.remove(explosion);
    controller.managerBossPlane.remove(boss.getUnitSprite());
    for (int i = controller.bossPlaneList.getNoItems() - 1; i >= 0; i--) {
      if (controller.bossPlaneList.retrieveBossUnit(i) == boss)
        controller.bossPlaneList.deleteBossUnitIndex(i);
    }
    explosionFinished = true;
  }
}
