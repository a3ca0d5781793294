/*
 * Plays one game through the MIDlet's screens. The jobs run in name order, and each one starts
 * from the screen, level and singleton state the previous job left. The static canvas and
 * waitUntil() tie the steps together: most assertions poll for up to 15 s, because the canvas and
 * game threads change state asynchronously. Keys reach the display the way the emulator's keypad
 * sends them.
 */
package mainPackage;

import static org.junit.Assert.*;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;

import domainPackage.Fire;
import domainPackage.Location;
import domainPackage.UserPlane;

import javax.microedition.lcdui.Form;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * One game played from the start command's MIDlet to its exit, a step a job, each step going on
 * from where the last one left the game.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameFlowTest {

	/**
	 * Holds the game canvas from the latest skipBriefing() call and is kept across jobs.
	 */
	private static WingsofWarCanvas canvas;

	/**
	 * Polls every 50 ms, up to 300 times (15 s), then asserts once more so that a timeout fails
	 * with the message in what.
	 */
	private static void waitUntil(String what, Condition condition) throws Exception {
		for (int i = 0; i < 300 && !condition.holds(); i++)
			Thread.sleep(50);
		assertTrue(what, condition.holds());
	}

	/**
	 * A check for waitUntil() to poll; holds() may throw, so emulator calls can be made inside it.
	 */
	interface Condition {
		boolean holds() throws Exception;
	}

	/**
	 * The briefing's key loads the mission and play starts on the game canvas.
	 */
	private static void skipBriefing() throws Exception {
		Emulator.await(LevelCompleteCanvas.class);
		assertTrue(WingsofWarCanvas.startScreen);
		// Key -5 is the key the briefing takes to start play. startScreen is set on the briefing
		// and cleared once the canvas is shown.
		Emulator.key(-5);
		canvas = (WingsofWarCanvas) Emulator.await(WingsofWarCanvas.class);
		assertFalse(WingsofWarCanvas.startScreen);
	}

	@Test
	public void job01StartShowsTheMainMenuAndStartBeginsAGame() throws Exception {
		// Starts the MIDlet through the emulator's access, which shows the main menu form with
		// Volume and Autofire as its first two items.
		MIDletBridge.getMIDletAccess(Emulator.midlet()).startApp();
		Form menu = (Form) Emulator.await(Form.class);
		assertEquals("Volume", menu.get(0).getLabel());
		assertEquals("Autofire", menu.get(1).getLabel());
		Emulator.command("Start");
		Emulator.await(SoundCheckScreen.class);
		// Choosing Start keeps the default settings: volume HIGH and autofire OFF.
		assertEquals("HIGH", JBManager.getInstance().menuSettings.get("M2-volume"));
		assertEquals("OFF", JBManager.getInstance().menuSettings.get("M2-autofire"));
		assertTrue(WingsofWar.isRunning);
	}

	@Test
	public void job02YesTurnsTheMusicOnAndShowsTheBriefing() throws Exception {
		// Key -6 answers yes on the sound check, which starts the music before the briefing.
		Emulator.key(-6);
		Emulator.await(LevelCompleteCanvas.class);
		assertTrue(MusicPlayer.getInstance().isPlaying());
	}

	@Test
	public void job03TheBriefingsKeyLoadsMissionOneAndPlayRuns() throws Exception {
		skipBriefing();
		assertEquals(0, LevelCreator.getCurrentLevel());
		assertNotNull(GameController.getInstance().enemyPlane1);
		// Passes once the boards exist and row 0's tile has moved more than 20 px down from
		// -Y_HIGH_BOUND, which shows that frames are running.
		waitUntil("the boards are built and scroll", new Condition() {
			public boolean holds() {
				return EnviromentGenerator.getInstance().managerGroundParticle != null && EnviromentGenerator.getInstance().getTileY(0) > -applicationPackage.Constants.Y_HIGH_BOUND + 20;
			}
		});
	}

	@Test
	public void job04ArrowKeysMoveThePlaneAndItsShadow() throws Exception {
		final double x = UserPlane.getInstance().getLocation().getX();
		double shadowX = GameController.getInstance().userShadow.getLocation().getX();
		// The key is held rather than tapped, because the canvas copies getKeyStates() into the
		// processor every frame. It is released once the plane has moved over 20 px left.
		MIDletBridge.getMIDletAccess(Emulator.midlet()).getDisplayAccess().keyPressed(-3);
		waitUntil("the plane flies left", new Condition() {
			public boolean holds() {
				return UserPlane.getInstance().getLocation().getX() < x - 20;
			}
		});
		MIDletBridge.getMIDletAccess(Emulator.midlet()).getDisplayAccess().keyReleased(-3);
		assertTrue(GameController.getInstance().userShadow.getLocation().getX() < shadowX);
		// The sprite's x must equal the location's x truncated to an int.
		assertEquals(UserPlane.getInstance().getUnitSprite().getX(), (int) UserPlane.getInstance().getLocation().getX());
	}

	@Test
	public void job05FireSendsTwoBulletsAndHeatsTheGuns() throws Exception {
		final int bullets = GameController.getInstance().UserFireList.getNoItems();
		// Cooling is stopped and the heat is set to zero, so that one volley leaves the heat at
		// exactly 1.
		UserPlane.getInstance().weaponCoolDownTimer.cancel();
		UserPlane.getInstance().weaponOverHeat = 0;
		Emulator.key(-5);
		waitUntil("a volley of two", new Condition() {
			public boolean holds() {
				return GameController.getInstance().UserFireList.getNoItems() >= bullets + 2;
			}
		});
		assertEquals(1, UserPlane.getInstance().weaponOverHeat);
		// At heat 25 the guns do not fire, so the newest bullet is still the same one 200 ms after
		// the key.
		UserPlane.getInstance().weaponOverHeat = 25;
		Fire last = GameController.getInstance().UserFireList.retrieveFire(GameController.getInstance().UserFireList.getNoItems() - 1);
		Emulator.key(-5);
		Thread.sleep(200);
		assertSame("no shot at 25", last, GameController.getInstance().UserFireList.retrieveFire(GameController.getInstance().UserFireList.getNoItems() - 1));
		// A cancelled Timer cannot be scheduled again, so a new one is created before
		// adjustWeaponCoolDown() restarts cooling.
		UserPlane.getInstance().weaponCoolDownTimer = new java.util.Timer();
		UserPlane.getInstance().adjustWeaponCoolDown();
		waitUntil("the guns cool down", new Condition() {
			public boolean holds() {
				return UserPlane.getInstance().weaponOverHeat < 25;
			}
		});
	}

	@Test
	public void job09TheBossesEndShowsTheSummaryAndItsKeyTheNextMission() throws Exception {
		// The score is set so that the next asserts can check it carries over into mission 2.
		// Setting bossTime leads to the summary screen, with the level already advanced to 1.
		CollisionHandler.getInstance().scorePoint = 120;
		LevelCreator.bossTime = true;
		Emulator.await(LevelCompleteCanvas.class);
		assertFalse(WingsofWarCanvas.startScreen);
		assertEquals(1, LevelCreator.getCurrentLevel());
		Emulator.key(-5);
		Emulator.await(WingsofWarCanvas.class);
		assertFalse(WingsofWarCanvas.bossDead);
		assertEquals(1, WingsofWarCanvas.currentLevel);
		assertNotNull("mission 2 loads boss 2", GameController.getInstance().bossUnit2);
		assertEquals(120, CollisionHandler.getInstance().scorePoint);
	}

	@Test
	public void job10DeathShowsGameOverAndAKeyRestartsMissionOne() throws Exception {
		UserPlane.getInstance().setHealth(1);
		UserPlane.getInstance().setDefense(1);
		Fire fire = new Fire(9);
		GameController.getInstance().EnemyFireList.addFire(fire);
		GameController.getInstance().managerEnemyFire.append(fire.getUnitSprite());
		// The fire is placed ten pixels into the plane, so the next collision pass hits it while
		// health and defence are both 1.
		fire.setLocation(new Location(UserPlane.getInstance().getLocation().getX() + 10, UserPlane.getInstance().getLocation().getY() + 10, 0, 0), fire.getUnitSprite());
		waitUntil("the player is dead after the explosion", new Condition() {
			public boolean holds() {
				return CollisionHandler.getInstance().isUserDead();
			}
		});
		assertFalse(UserPlane.getInstance().getUnitSprite().isVisible());
		// This wait gives the canvas thread, which checks every 50 ms, time to set game over. A
		// key pressed before that would go to the processor instead of restarting.
		Thread.sleep(200);
		Emulator.key(-5);
		skipBriefing();
		assertEquals(0, LevelCreator.getCurrentLevel());
		assertEquals(0, CollisionHandler.getInstance().scorePoint);
		assertEquals(3, UserPlane.getInstance().getHealth());
		assertTrue(UserPlane.getInstance().getUnitSprite().isVisible());
	}

	@Test
	public void job11PauseMenuResumesWithItsSettingsAndRestarts() throws Exception {
		// Key '9' opens the pause menu, which releases the domain images. Selecting item 0 of the
		// third item turns autofire on when play resumes.
		Emulator.key('9');
		Form menu = (Form) Emulator.await(Form.class);
		assertTrue(WingsofWar.pauseApp);
		assertNull("domain images are dropped", GameController.getInstance().barImage1);
		((javax.microedition.lcdui.ChoiceGroup) menu.get(2)).setSelectedIndex(0, true);
		Emulator.command("Resume");
		Emulator.await(WingsofWarCanvas.class);
		assertFalse(WingsofWar.pauseApp);
		assertTrue(WingsofWarProcessor.autoFireTime);
		assertNotNull(GameController.getInstance().barImage1);
		// Five more pause and resume rounds must each return to the canvas.
		for (int i = 0; i < 5; i++) {
			Emulator.key('9');
			Emulator.await(Form.class);
			Emulator.command("Resume");
			Emulator.await(WingsofWarCanvas.class);
		}

		CollisionHandler.getInstance().scorePoint = 50;
		// Key -7 also opens the pause menu. Its Restart command must clear the score of 50 and go
		// back to level 0.
		Emulator.key(-7);
		Emulator.await(Form.class);
		Emulator.command("Restart");
		skipBriefing();
		assertEquals(0, CollisionHandler.getInstance().scorePoint);
		assertEquals(0, LevelCreator.getCurrentLevel());
	}

	@Test
	public void job12AfterTheLastMissionsSummaryTheGameIsOver() throws Exception {
		// After this summary the level is 8. The next key and a 300 ms wait bring the canvas to
		// game over, and the following key restarts at the briefing.
		LevelCreator.setCurrentLevel(7);
		LevelCreator.bossTime = true;
		Emulator.await(LevelCompleteCanvas.class);
		assertEquals(8, LevelCreator.getCurrentLevel());
		Emulator.key(-5);
		Emulator.await(WingsofWarCanvas.class);
		Thread.sleep(300);
		Emulator.key(-5);
		skipBriefing();
		assertEquals(0, LevelCreator.getCurrentLevel());
	}

	@Test
	public void job13ExitFromThePauseMenuEndsTheGame() throws Exception {
		Emulator.key(-7);
		Emulator.await(Form.class);
		Emulator.command("Exit");
		// Exit must clear both startApp and isRunning. Clearing startApp also ends the canvas's
		// frame loop.
		waitUntil("the game is ended", new Condition() {
			public boolean holds() {
				return !WingsofWar.startApp && !WingsofWar.isRunning;
			}
		});
	}
}
