/*
 * Drives level generation and the enemy life cycle frame by frame, the way the game loop does, and
 * checks where and when units enter. It also covers the ground maps, unit timers, flight courses,
 * aimed fire and the boss sweep. The singletons persist between tests, so loadMissionOne()
 * rebuilds the images, boards, indexes and background managers before each test.
 */
package applicationPackage;

import static org.junit.Assert.*;

import domainPackage.BossPlane;
import domainPackage.EnemyPlane;
import domainPackage.Fire;
import domainPackage.GroundUnit;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.util.Hashtable;
import java.util.TimerTask;

import javax.microedition.lcdui.game.Layer;

import mainPackage.Emulator;

import org.junit.Before;
import org.junit.Test;

/**
 * The level as the game loop drives it: LevelCreator.generateLevel() and
 * GameController.actEnemyLifeCycle() once a frame, with mission 1's images loaded.
 */
public class LevelTest {

	private GameController controller;
	private EnviromentGenerator enviroment;

	@Before
	public void loadMissionOne() throws Exception {
		Emulator.midlet();
		controller = GameController.getInstance();
		enviroment = EnviromentGenerator.getInstance();
		// The order matters: level 0 is set first, then the images and boards are built, the
		// handler and environment indexes are cleared, and only then are the background managers
		// created for scrolling.
		LevelCreator.setCurrentLevel(0);
		controller.createDomainImages();
		controller.clearBackGrounds();
		controller.createConstantDomainImages();
		controller.createBackGroundBoards();
		CollisionHandler.getInstance().clearCollisionHandlerIndexes();
		enviroment.clearEnviromentIndexes();
		enviroment.createBackGroundManagers();
	}

	@Test
	public void unitsComeInWithTheScrollOnTheirTilesAndTheBossOnScreenTen() {
		// Runs frames until screen 12 and records each unit, by identity, the first time it
		// appears in a list.
		LevelCreator levelCreator = new LevelCreator();
		Hashtable seen = new Hashtable();
		// Holds a count per screen, from 0 to 12, of the ground units first seen on that screen.
		int[] spawned = new int[13];
		int bosses = 0;
		// Layer 0 of the ground-particle manager is the board checked each frame to cover the
		// view.
		Layer ground = enviroment.managerGroundParticle.getLayerAt(0);
		while (enviroment.getCurrentScreen() < 12) {
			int screen = enviroment.getCurrentScreen();
			levelCreator.generateLevel();
			assertTrue("the ground board covers the view", ground.getY() <= 0 && ground.getY() + ground.getHeight() >= Constants.Y_HIGH_BOUND);
			for (int i = 0; i < controller.groundUnitList.getNoItems(); i++) {
				GroundUnit unit = controller.groundUnitList.retrieveGroundUnit(i);
				// Hashtable.put returns null only for a new key, so each unit is checked and
				// counted just once.
				if (seen.put(unit, unit) == null) {
					spawned[screen]++;
					// A new ground unit must sit on a tile column and enter above the top edge, by
					// less than one tile height.
					assertEquals(0, (int) unit.getLocation().getX() % Constants.tileXWidth);
					assertTrue("comes in at the top", unit.getLocation().getY() < 0 && unit.getLocation().getY() > -Constants.tileYHeight);
				}
			}
			for (int i = 0; i < controller.enemyPlaneList.getNoItems(); i++) {
				EnemyPlane plane = controller.enemyPlaneList.retrieveEnemyPlane(i);
				if (seen.put(plane, plane) == null)
					assertTrue("a wave starts inside the screen", plane.getLocation().getX() >= 0 && plane.getLocation().getX() + plane.getLocation().getWidth() <= Constants.X_HIGH_BOUND);
			}
			// The boss is stored in seen as well, so bosses counts only its first appearance,
			// which must happen on screen 10.
			if (controller.bossPlaneList.getNoItems() > 0 && seen.put(controller.bossPlaneList.retrieveBossUnit(0), "") == null) {
				bosses++;
				assertEquals(10, screen);
			}
			controller.actEnemyLifeCycle();
		}
		// On each screen, the number of nonzero cells in level 0's ground map must equal the
		// number of units spawned there.
		for (int screen = 0; screen <= 10; screen++) {
			int units = 0;
			int[][] map = enviroment.generateGroundUnitMapForCurrentScreen(screen, 0);
			for (int row = 0; row < map.length; row++)
				for (int col = 0; col < map[row].length; col++)
					if (map[row][col] != 0)
						units++;
			assertEquals("ground units of screen " + screen, units, spawned[screen]);
		}
		assertEquals(1, bosses);
		assertEquals(12, enviroment.getCurrentScreen());
	}

	@Test
	public void theMissionEndsFiveSecondsAfterTheBossIsGone() throws Exception {
		LevelCreator levelCreator = new LevelCreator();
		// Screen 13 is past the boss screen. The loop calls generateLevel() every 50 ms for up to
		// 8 s until bossDead is set. That must take at least 5 s, and afterwards level 1 starts on
		// screen 0.
		enviroment.setCurrentScreen(13);
		mainPackage.WingsofWarCanvas.bossDead = false;
		long start = System.currentTimeMillis();
		while (!mainPackage.WingsofWarCanvas.bossDead && System.currentTimeMillis() - start < 8000) {
			levelCreator.generateLevel();
			Thread.sleep(50);
		}
		assertTrue(mainPackage.WingsofWarCanvas.bossDead);
		assertTrue(System.currentTimeMillis() - start >= 5000);
		assertEquals(1, LevelCreator.getCurrentLevel());
		assertEquals(0, enviroment.getCurrentScreen());
	}

	@Test
	public void eachRowComesInOnExactlyOneFrameOfAScreen() {
		int[] frames = new int[5];
		// The test runs half of Y_HIGH_BOUND frames, which the final check shows to be exactly one
		// screen. In that time, each of the 5 rows must trigger calculateTile once, with its tile
		// above the top edge.
		for (int frame = 0; frame < Constants.Y_HIGH_BOUND / 2; frame++) {
			enviroment.moveGroundParticleBoard();
			for (int row = 0; row < 5; row++)
				if (enviroment.calculateTile(row)) {
					frames[row]++;
					assertTrue(enviroment.getTileY(row) < 0 && enviroment.getTileY(row) > -Constants.tileYHeight);
				}
		}
		assertArrayEquals(new int[] {1, 1, 1, 1, 1}, frames);
		assertEquals(1, enviroment.getCurrentScreen());
	}

	@Test
	public void eachMissionsMapsUseTheUnitsItLoadsAndLeaveTheFirstAndLastScreenEmpty() {
		// Screens 0 and 10 stay empty. Nonzero cells use types 1 to 8 on even levels, and type 1
		// or 9 to 13 on odd levels.
		for (int level = 0; level < Constants.lastLevel; level++)
			for (int screen = 0; screen < Constants.numofScreen; screen++) {
				int[][] map = enviroment.generateGroundUnitMapForCurrentScreen(screen, level);
				for (int row = 0; row < 5; row++)
					for (int col = 0; col < 5; col++) {
						int type = map[row][col];
						if (screen == 0 || screen == 10)
							assertEquals(0, type);
						else if (type != 0 && level % 2 == 0)
							assertTrue(type <= 8);
						else if (type != 0)
							assertTrue(type == 1 || type >= 9 && type <= 13);
					}
			}
	}

	@Test
	public void anArmedGroundUnitsFireReachesTheEnemyFireList() throws Exception {
		GroundUnit unit = new GroundUnit(1);
		controller.groundUnitList.addGroundUnit(unit);
		controller.managerGroundPlane.append(unit.getUnitSprite());
		unit.setLocation(new Location(96, 100, 48, 64), unit.getUnitSprite());
		int fires = controller.EnemyFireList.getNoItems();
		// Polls up to 40 times 50 ms, which is 2 s, for the unit's ammo time. One
		// generateFireAll() call then adds two enemy fires and clears the flag.
		for (int i = 0; i < 40 && !unit.isAmmoTime(); i++)
			Thread.sleep(50);
		controller.generateFireAll();
		assertEquals(fires + 2, controller.EnemyFireList.getNoItems());
		assertFalse(unit.isAmmoTime());
	}

	@Test
	public void unitsLeavingTheScreenAreDroppedWithTheirTimersCancelled() {
		EnemyPlane plane = new EnemyPlane(1);
		controller.enemyPlaneList.addEnemyPlane(plane);
		controller.managerEnemyPlane.append(plane.getUnitSprite());
		// At y 400 the plane is below the 320-pixel-high playfield, so one life cycle removes it.
		plane.setLocation(new Location(100, 400, 40, 60), plane.getUnitSprite());
		controller.actEnemyLifeCycle();
		assertEquals(0, controller.enemyPlaneList.getNoItems());
		assertEquals(0, controller.managerEnemyPlane.getSize());
		assertFalse(plane.isMoving());
		// Scheduling on a cancelled java.util.Timer throws IllegalStateException, so reaching the
		// catch block proves the plane's timer was cancelled.
		try {
			plane.getTimer().schedule(new TimerTask() {
				public void run() {
				}
			}, 1);
			fail("the plane's timer still runs");
		} catch (IllegalStateException cancelled) {
		}
	}

	@Test
	public void eachEnemyTypeFliesItsOwnCourseTowardTheOtherSide() {
		// Each row is an enemy type from 1 to 5. The columns give the expected direction after two
		// act() calls when starting at x 10 and at x 190.
		int[][] courses = {{2, 2}, {12, 11}, {2, 2}, {8, 7}, {14, 13}};
		for (int type = 1; type <= 5; type++)
			for (int side = 0; side < 2; side++) {
				EnemyPlane plane = new EnemyPlane(type);
				plane.setLocation(new Location(side == 0 ? 10 : 190, 0, 40, 60), plane.getUnitSprite());
				plane.act();
				plane.act();
				// The timer is cancelled and moving is turned off, so only the two act() calls
				// move the plane.
				plane.getTimer().cancel();
				plane.setIsMoving(false);
				assertEquals("type " + type, courses[type - 1][side], plane.getDirection());
				assertTrue(plane.getLocation().getY() > 0);
			}
	}

	@Test
	public void aimedFireKeepsACourseAtThePlanesCentre() {
		UserPlane user = UserPlane.getInstance();
		user.setLocation(new Location(100, 200, 40, 56), user.getUnitSprite());
		double[][] starts = {{50, 100}, {190, 100}, {50, 300}};
		for (int i = 0; i < starts.length; i++) {
			Fire fire = new Fire(9);
			fire.setLocation(new Location(starts[i][0], starts[i][1], 6, 12), fire.getUnitSprite());
			fire.setDirection(10);
			fire.act();
			double dx = fire.getLocation().getX() - starts[i][0], dy = fire.getLocation().getY() - starts[i][1];
			// The player's centre is at (100 + 40/2, 200 + 56/2) = (120, 228). Each step must
			// match the slope toward that point within 0.001, and dx * toX > 0 checks that the
			// fire heads toward it horizontally.
			double toX = 120 - starts[i][0], toY = 228 - starts[i][1];
			assertEquals("from " + starts[i][0] + ", " + starts[i][1], toY / toX, dy / dx, 0.001);
			assertTrue(dx * toX > 0);
		}
	}

	@Test
	public void theBossSweepsBetweenTheScreensEdges() {
		BossPlane boss = new BossPlane(1);
		// With its timer cancelled, only act() moves the boss. Across 300 frames its span must
		// reach both X bounds, within 2 px, while y stays at 20.
		boss.getTimer().cancel();
		boss.setLocation(new Location(101, 20, 64, 64), boss.getUnitSprite());
		// The start values sit outside the 240-pixel width, so the first frame replaces both.
		double low = 240, high = 0;
		for (int frame = 0; frame < 300; frame++) {
			boss.act();
			low = Math.min(low, boss.getLocation().getX());
			high = Math.max(high, boss.getLocation().getX() + 64);
			assertEquals(20, (int) boss.getLocation().getY());
		}
		assertTrue(low <= Constants.X_LOW_BOUND + 2 && low >= Constants.X_LOW_BOUND - 2);
		assertTrue(high >= Constants.X_HIGH_BOUND - 2 && high <= Constants.X_HIGH_BOUND + 2);
	}
}
