package applicationPackage;

import domainPackage.Bonus;
import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.MovingUnit;
import domainPackage.UserPlane;

import java.io.IOException;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * Checks once a frame what the bullets, the enemy fire, the rams and the bonuses hit; keeps the
 * score and the HUD values, and ends the player when its defence and lives are gone.
 */
public class CollisionHandler
{
	/**
	 * Damage a ramming enemy plane does once, and a boss does on each frame of contact.
	 */
	private static final int planeRamDamage = 20;
	private static final int bossRamDamage = 5;
	/**
	 * Milliseconds ExplosionBombard shows each frame.
	 */
	static final int explosionFrameTime = 400;
	
	public int scorePoint;
	public volatile boolean userDead;
	private BonusBar bonusBar;
	private HealthBar healthBar;
	private Gauge gauge;
	private Image planeExplosionImage, bulletExplosionImage;
	private Vector explosionSprites, explosionManagers;
	private Random random;
	private Timer deathTimer;
	
	CollisionHandler()
	{
		bonusBar = new BonusBar();
		healthBar = new HealthBar();
		gauge = new Gauge();
		explosionSprites = new Vector();
		explosionManagers = new Vector();
		random = new Random();
		deathTimer = new Timer();
		try{
			planeExplosionImage = Image.createImage(Constants.planeExplosion);
			bulletExplosionImage = Image.createImage(Constants.bulletExplosion);
		}
		catch(IOException e){ e.printStackTrace();}
	}
	
	public static CollisionHandler getInstance()
	{
		return CollisionHandlerHolder.getInstance();
	}
	
	public boolean isUserDead()
	{
		return userDead;
	}
	
	public void setUserDead(boolean userDead)
	{
		this.userDead = userDead;
	}
	
	public BonusBar getBonusBar()
	{
		return bonusBar;
	}
	
	public HealthBar getHealthBar()
	{
		return healthBar;
	}
	
	public Gauge getGauge()
	{
		return gauge;
	}
	
	/**
	 * The bomb's burst, played by ExplosionBombard.
	 */
	public Sprite a(Image image)
	{
		return new Sprite(image, image.getWidth() / Constants.bombardExplosionCount, image.getHeight());
	}
	
	/**
	 * The firing frames of a ground unit or boss, played by GroundUnitFireAnimation.
	 */
	public Sprite setGroundUnitFireAnimationSprite(Image image)
	{
		return new Sprite(image, image.getWidth() / Constants.groundUnitFireAnimation, image.getHeight());
	}
	
	/**
	 * New game, restart or exit: score, death flag and HUD start anew, and no unit is left.
	 */
	public void clearCollisionHandlerIndexes()
	{
		scorePoint = 0;
		userDead = false;
		gauge.setValue(100);
		healthBar.setValue(3);
		bonusBar.setValue(0);
		clearUnits();
	}
	
	/**
	 * Empties GameController's unit, fire, bonus and cloud lists, takes their sprites and the
	 * explosions out of the layer managers and cancels the units' timers.
	 */
	public void clearUnits()
	{
		GameController controller = GameController.getInstance();
		for(int i = controller.enemyPlaneList.getNoItems() - 1; i >= 0; i--){
			EnemyPlane enemy = controller.enemyPlaneList.retrieveEnemyPlane(i);
			enemy.setIsMoving(false);
			enemy.getTimer().cancel();
			controller.managerEnemyPlane.remove(enemy.getUnitSprite());
			controller.enemyPlaneList.deleteEnemyPlaneByIndex(i);
		}
		for(int i = controller.groundUnitList.getNoItems() - 1; i >= 0; i--){
			controller.groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
			controller.managerGroundPlane.remove(controller.groundUnitList.retrieveGroundUnit(i).getUnitSprite());
			controller.groundUnitList.deleteGroundUnitIndex(i);
		}
		for(int i = controller.bossPlaneList.getNoItems() - 1; i >= 0; i--){
			controller.bossPlaneList.retrieveBossUnit(i).getTimer().cancel();
			controller.managerBossPlane.remove(controller.bossPlaneList.retrieveBossUnit(i).getUnitSprite());
			controller.bossPlaneList.deleteBossUnitIndex(i);
		}
		for(int i = controller.EnemyFireList.getNoItems() - 1; i >= 0; i--){
			controller.managerEnemyFire.remove(controller.EnemyFireList.retrieveFire(i).getUnitSprite());
			controller.EnemyFireList.deleteFireIndex(i);
		}
		for(int i = controller.UserFireList.getNoItems() - 1; i >= 0; i--){
			controller.managerUserFire.remove(controller.UserFireList.retrieveFire(i).getUnitSprite());
			controller.UserFireList.deleteFireIndex(i);
		}
		for(int i = controller.bonusList.getNoItems() - 1; i >= 0; i--){
			controller.managerBonusPlane.remove(controller.bonusList.retrieveBonus(i).getUnitSprite());
			controller.bonusList.deleteBonusByIndex(i);
		}
		for(int i = controller.cloudListFirstLayer.getNoItems() - 1; i >= 0; i--){
			controller.cloudListFirstLayer.deleteCloudByIndex(i);
		}
		for(int i = controller.cloudListSecondLayer.getNoItems() - 1; i >= 0; i--){
			controller.cloudListSecondLayer.deleteCloudByIndex(i);
		}
		for(int i = explosionSprites.size() - 1; i >= 0; i--){
			((LayerManager)explosionManagers.elementAt(i)).remove((Sprite)explosionSprites.elementAt(i));
		}
		explosionSprites.removeAllElements();
		explosionManagers.removeAllElements();
	}
	
	/**
	 * Plays the strip's frames once over the unit, on top of the unit's layer manager.
	 */
	void explode(Image image, int frames, int[] sequence, MovingUnit unit, LayerManager manager)
	{
		Sprite explosion = new Sprite(image, image.getWidth() / frames, image.getHeight());
		if(sequence != null)
			explosion.setFrameSequence(sequence);
		Sprite unitSprite = unit.getUnitSprite();
		explosion.setPosition(unitSprite.getX() + (unitSprite.getWidth() - explosion.getWidth())/2, unitSprite.getY() + (unitSprite.getHeight() - explosion.getHeight())/2);
		manager.insert(explosion, 0);
		explosionSprites.addElement(explosion);
		explosionManagers.addElement(manager);
		new ExplosionBombard(explosion).start();
	}
	
	/**
	 * Once a frame: the player's bullets against the enemies, the enemy fire and rams against the
	 * player, the bonuses the player catches, and the HUD values.
	 */
	public void collideCheck()
	{
		GameController controller = GameController.getInstance();
		UserPlane user = UserPlane.getInstance();
		for(int i = explosionSprites.size() - 1; i >= 0; i--){
			if(!((Sprite)explosionSprites.elementAt(i)).isVisible()){
				((LayerManager)explosionManagers.elementAt(i)).remove((Sprite)explosionSprites.elementAt(i));
				explosionSprites.removeElementAt(i);
				explosionManagers.removeElementAt(i);
			}
		}
		
		for(int i = controller.UserFireList.getNoItems() - 1; i >= 0; i--){
			Fire bullet = controller.UserFireList.retrieveFire(i);
			if(bulletHitsEnemyPlane(bullet) || bulletHitsGroundUnit(bullet) || bulletHitsBoss(bullet)){
				controller.managerUserFire.remove(bullet.getUnitSprite());
				controller.UserFireList.deleteFireIndex(i);
			}
		}
		
		for(int i = controller.EnemyFireList.getNoItems() - 1; i >= 0 && user.getDefence() > 0; i--){
			Fire fire = controller.EnemyFireList.retrieveFire(i);
			if(fire.getUnitSprite().collidesWith(user.getUnitSprite(), false)){
				controller.managerEnemyFire.remove(fire.getUnitSprite());
				controller.EnemyFireList.deleteFireIndex(i);
				damageUser(fire.getAttack());
			}
		}
		for(int i = controller.enemyPlaneList.getNoItems() - 1; i >= 0 && user.getDefence() > 0; i--){
			EnemyPlane enemy = controller.enemyPlaneList.retrieveEnemyPlane(i);
			if(enemy.getUnitSprite().collidesWith(user.getUnitSprite(), false)){
				destroyEnemyPlane(i);
				damageUser(planeRamDamage);
			}
		}
		for(int i = controller.bossPlaneList.getNoItems() - 1; i >= 0 && user.getDefence() > 0 && !ExplosionBossTimer.explosionStarted; i--){
			if(controller.bossPlaneList.retrieveBossUnit(i).getUnitSprite().collidesWith(user.getUnitSprite(), false)){
				damageUser(bossRamDamage);
			}
		}
		
		for(int i = controller.bonusList.getNoItems() - 1; i >= 0 && user.getDefence() > 0; i--){
			Bonus bonus = controller.bonusList.retrieveBonus(i);
			if(bonus.getUnitSprite().collidesWith(user.getUnitSprite(), false)){
				if(bonus.getBonusType() == Constants.bonus1){
					user.setDefense(Math.min(100, user.getDefence() + Constants.bonusHealth));
				}
				controller.managerBonusPlane.remove(bonus.getUnitSprite());
				controller.bonusList.deleteBonusByIndex(i);
			}
		}
		
		gauge.setValue(Math.max(0, user.getDefence()));
		healthBar.setValue(user.getHealth());
	}
	
	private boolean bulletHitsEnemyPlane(Fire bullet)
	{
		GameController controller = GameController.getInstance();
		for(int i = controller.enemyPlaneList.getNoItems() - 1; i >= 0; i--){
			EnemyPlane enemy = controller.enemyPlaneList.retrieveEnemyPlane(i);
			if(bullet.getUnitSprite().collidesWith(enemy.getUnitSprite(), false)){
				explode(bulletExplosionImage, Constants.bulletExplosionCount, Constants.bulletExplosionSequence, bullet, controller.managerEnemyPlane);
				enemy.decreaseDefence(bullet.getAttack());
				if(enemy.getDefence() <= 0){
					scorePoint += enemy.getPoints();
					destroyEnemyPlane(i);
				}
				return true;
			}
		}
		return false;
	}
	
	private boolean bulletHitsGroundUnit(Fire bullet)
	{
		GameController controller = GameController.getInstance();
		for(int i = controller.groundUnitList.getNoItems() - 1; i >= 0; i--){
			GroundUnit ground = controller.groundUnitList.retrieveGroundUnit(i);
			if(bullet.getUnitSprite().collidesWith(ground.getUnitSprite(), false)){
				explode(bulletExplosionImage, Constants.bulletExplosionCount, Constants.bulletExplosionSequence, bullet, controller.managerGroundPlane);
				ground.decreaseDefence(bullet.getAttack());
				if(ground.getDefence() <= 0){
					scorePoint += ground.getPoints();
					ground.getTimer().cancel();
					controller.managerGroundPlane.remove(ground.getUnitSprite());
					controller.groundUnitList.deleteGroundUnitIndex(i);
					explode(planeExplosionImage, Constants.enemyPlaneExplosionCount, Constants.planeExplosionSequence, ground, controller.managerGroundPlane);
					leaveBonus(ground.getLocation());
				}
				return true;
			}
		}
		return false;
	}
	
	private boolean bulletHitsBoss(Fire bullet)
	{
		GameController controller = GameController.getInstance();
		for(int i = controller.bossPlaneList.getNoItems() - 1; i >= 0 && !ExplosionBossTimer.explosionStarted; i--){
			BossPlane boss = controller.bossPlaneList.retrieveBossUnit(i);
			if(bullet.getUnitSprite().collidesWith(boss.getUnitSprite(), false)){
				explode(bulletExplosionImage, Constants.bulletExplosionCount, Constants.bulletExplosionSequence, bullet, controller.managerBossPlane);
				boss.decreaseDefence(bullet.getAttack());
				scorePoint += Constants.bossHitScore;
				if(boss.getDefence() <= 0){
					new ExplosionBossTimer(boss).start();
				}
				return true;
			}
		}
		return false;
	}
	
	private void destroyEnemyPlane(int index)
	{
		GameController controller = GameController.getInstance();
		EnemyPlane enemy = controller.enemyPlaneList.retrieveEnemyPlane(index);
		enemy.getTimer().cancel();
		enemy.setIsMoving(false);
		controller.managerEnemyPlane.remove(enemy.getUnitSprite());
		controller.enemyPlaneList.deleteEnemyPlaneByIndex(index);
		explode(planeExplosionImage, Constants.enemyPlaneExplosionCount, Constants.planeExplosionSequence, enemy, controller.managerEnemyPlane);
		leaveBonus(enemy.getLocation());
	}
	
	/**
	 * One destroyed unit in four leaves a health bonus where it was.
	 */
	private void leaveBonus(Location location)
	{
		if(random.nextInt(4) != 0)
			return;
		Bonus bonus = new Bonus(Constants.bonus1);
		GameController.getInstance().bonusList.addBonus(bonus);
		GameController.getInstance().managerBonusPlane.append(bonus.getUnitSprite());
		bonus.setLocation(new Location(location.getX() + (location.getWidth() - bonus.getUnitSprite().getWidth())/2, location.getY() + (location.getHeight() - bonus.getUnitSprite().getHeight())/2,
				bonus.getUnitSprite().getWidth(), bonus.getUnitSprite().getHeight()), bonus.getUnitSprite());
	}
	
	/**
	 * The plane's defence takes the damage, a life refilling it while another is left; on the last
	 * one the plane explodes and, after the explosion, the death task marks the player dead.
	 */
	private void damageUser(int amount)
	{
		UserPlane user = UserPlane.getInstance();
		user.decreaseDefence(amount);
		if(user.getDefence() > 0)
			return;
		GameController controller = GameController.getInstance();
		explode(planeExplosionImage, Constants.userPlaneExplosionCount, null, user, controller.managerUserFire);
		user.planeStealth();
		controller.userShadow.getUnitSprite().setVisible(false);
		deathTimer.schedule(new UserDeathTask(this), Constants.userPlaneExplosionCount * explosionFrameTime + explosionFrameTime);
	}
}
