/*
 * Each test checks one collision pass. It builds a unit and a projectile or bonus that overlap,
 * runs collideCheck() once and asserts the lists, layers, score and player values. The helpers add
 * each unit both to its GameController list and to the matching LayerManager, because the handler
 * is checked to drop it from both. The controller, handler and player are singletons that live on
 * between tests, so newGame() resets the level, images, handler indexes and the player before each
 * test.
 */
package applicationPackage;

import static org.junit.Assert.*;

import domainPackage.Bonus;
import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.MovingUnit;
import domainPackage.UserPlane;

import mainPackage.Emulator;

import org.junit.Before;
import org.junit.Test;

/**
 * Hits, score, the HUD's values, death and the boss's end, through collideCheck() as the game
 * loop calls it once a frame.
 */
public class CollisionHandlerTest {

	/**
	 * These references are fetched again in each test, but the objects behind them persist across
	 * tests.
	 */
	private GameController controller;
	private CollisionHandler collisions;
	private UserPlane user;

	@Before
	public void newGame() throws Exception {
		// Boots the headless emulator and MIDlet only on the first call in the JVM; later calls
		// return the same MIDlet.
		Emulator.midlet();
		controller = GameController.getInstance();
		LevelCreator.setCurrentLevel(0);
		controller.createDomainImages();
		controller.createConstantDomainImages();
		collisions = CollisionHandler.getInstance();
		collisions.clearCollisionHandlerIndexes();
		user = UserPlane.getInstance();
		user.planeResurrect();
		// The player is placed at (100, 200), 40 by 56, which is the spot the helpers aim at.
		user.setLocation(new Location(100, 200, 40, 56), user.getUnitSprite());
	}

	/**
	 * Puts unit's top-left corner ten pixels right of and below target's, sized to its own sprite.
	 * With the player at (100, 200), the unit lands at (110, 210), inside the 40 by 56 plane.
	 */
	private static void placeOn(MovingUnit unit, MovingUnit target) {
		unit.setLocation(new Location(target.getLocation().getX() + 10, target.getLocation().getY() + 10, unit.getUnitSprite().getWidth(), unit.getUnitSprite().getHeight()), unit.getUnitSprite());
	}

	/**
	 * Adds a type 9 enemy fire to both the enemy fire list and its layer, lying on the player.
	 */
	private Fire enemyFireOnThePlayer() {
		Fire fire = new Fire(9);
		controller.EnemyFireList.addFire(fire);
		controller.managerEnemyFire.append(fire.getUnitSprite());
		placeOn(fire, user);
		return fire;
	}

	/**
	 * Adds a type 1 player bullet to both the user fire list and its layer, lying on the target.
	 */
	private Fire bulletOn(MovingUnit target) {
		Fire bullet = new Fire(1);
		controller.UserFireList.addFire(bullet);
		controller.managerUserFire.append(bullet.getUnitSprite());
		placeOn(bullet, target);
		return bullet;
	}

	@Test
	public void aBulletDestroysAGroundUnitAndScoresItsPoints() {
		GroundUnit unit = new GroundUnit(2);
		controller.groundUnitList.addGroundUnit(unit);
		controller.managerGroundPlane.append(unit.getUnitSprite());
		unit.setLocation(new Location(48, 40, 48, 64), unit.getUnitSprite());
		bulletOn(unit);
		collisions.collideCheck();
		assertEquals(25, collisions.scorePoint);
		assertEquals(0, controller.groundUnitList.getNoItems());
		assertEquals(0, controller.UserFireList.getNoItems());
		// The destroyed unit's sprite must be gone from every layer of the ground manager, not
		// just from the list.
		for (int i = 0; i < controller.managerGroundPlane.getSize(); i++)
			assertNotSame(unit.getUnitSprite(), controller.managerGroundPlane.getLayerAt(i));
	}

	@Test
	public void aBulletOnlyWearsDownATougherPlane() {
		EnemyPlane plane = new EnemyPlane(2);
		controller.enemyPlaneList.addEnemyPlane(plane);
		controller.managerEnemyPlane.append(plane.getUnitSprite());
		plane.setLocation(new Location(20, 40, 40, 60), plane.getUnitSprite());
		bulletOn(plane);
		collisions.collideCheck();
		// One bullet leaves the type 2 plane with defence 3, so it stays in play and adds no
		// score.
		assertEquals(3, plane.getDefence());
		assertEquals(1, controller.enemyPlaneList.getNoItems());
		assertEquals(0, collisions.scorePoint);
	}

	@Test
	public void enemyFireAndRamsLowerTheDefenceThenALife() {
		enemyFireOnThePlayer();
		collisions.collideCheck();
		// A single enemy fire leaves the resurrected player at 98 defence, and the gauge shows the
		// same value.
		assertEquals(98, user.getDefence());
		assertEquals(98, collisions.getGauge().getValue());
		assertEquals(0, controller.EnemyFireList.getNoItems());

		// At defence 15, ramming a type 1 plane costs a life instead. Health drops to 2, defence
		// refills to 100 and the plane stays visible.
		user.setDefense(15);
		EnemyPlane plane = new EnemyPlane(1);
		controller.enemyPlaneList.addEnemyPlane(plane);
		controller.managerEnemyPlane.append(plane.getUnitSprite());
		placeOn(plane, user);
		collisions.collideCheck();
		assertEquals(0, controller.enemyPlaneList.getNoItems());
		assertEquals(100, user.getDefence());
		assertEquals(2, user.getHealth());
		assertEquals(2, collisions.getHealthBar().getValue());
		assertTrue(user.getUnitSprite().isVisible());
	}

	@Test
	public void theLastHitKillsThePlayerAfterTheExplosion() throws Exception {
		// One life and one defence point make the next hit fatal.
		user.setHealth(1);
		user.setDefense(1);
		enemyFireOnThePlayer();
		collisions.collideCheck();
		assertTrue(user.isDead());
		assertFalse(user.getUnitSprite().isVisible());
		assertFalse(controller.userShadow.getUnitSprite().isVisible());
		// isUserDead() stays false until the explosion ends, so the loop polls up to 150 times 50
		// ms, which is 7.5 s.
		assertFalse(collisions.isUserDead());
		for (int i = 0; i < 150 && !collisions.isUserDead(); i++)
			Thread.sleep(50);
		assertTrue(collisions.isUserDead());
	}

	@Test
	public void theBossesDeathPlaysItsExplosionAndTakesItOutOfPlay() throws Exception {
		BossPlane boss = new BossPlane(1);
		boss.setDefense(3);
		controller.bossPlaneList.addBossUnit(boss);
		controller.managerBossPlane.append(boss.getUnitSprite());
		boss.setLocation(new Location(101, 20, 64, 64), boss.getUnitSprite());
		bulletOn(boss);
		// These flags are static and would keep earlier values, so they are reset before the hit.
		ExplosionBossTimer.explosionFinished = false;
		ExplosionBossTimer.explosionStarted = false;
		collisions.collideCheck();
		assertEquals(Constants.bossHitScore, collisions.scorePoint);
		assertTrue(ExplosionBossTimer.explosionStarted);
		// The boss stays in its list while the explosion plays. After the timer finishes, which
		// the loop waits up to 5 s for, both the list and the layer drop it.
		assertEquals(1, controller.bossPlaneList.getNoItems());
		for (int i = 0; i < 100 && !ExplosionBossTimer.explosionFinished; i++)
			Thread.sleep(50);
		assertTrue(ExplosionBossTimer.explosionFinished);
		assertEquals(0, controller.bossPlaneList.getNoItems());
		for (int i = 0; i < controller.managerBossPlane.getSize(); i++)
			assertNotSame(boss.getUnitSprite(), controller.managerBossPlane.getLayerAt(i));
	}

	@Test
	public void aHealthBonusRestoresDefenceUpToAHundred() {
		// Each pair is a starting and an expected defence. The health bonus adds 15, but the
		// result is capped at 100, so 90 becomes 100, not 105.
		int[][] defences = {{50, 65}, {90, 100}};
		for (int i = 0; i < defences.length; i++) {
			user.setDefense(defences[i][0]);
			Bonus bonus = new Bonus(Constants.bonus1);
			controller.bonusList.addBonus(bonus);
			controller.managerBonusPlane.append(bonus.getUnitSprite());
			placeOn(bonus, user);
			collisions.collideCheck();
			assertEquals(defences[i][1], user.getDefence());
			assertEquals(0, controller.bonusList.getNoItems());
		}
	}
}
