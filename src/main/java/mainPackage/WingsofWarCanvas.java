package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;
import com.jarbull.jbf.util.KeyCodeAdapter;

import domainPackage.CloudList;
import domainPackage.Location;
import domainPackage.UserPlane;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;

/**
 * The screen the game is played on. Its own thread paints a frame about every 50 ms while it is
 * shown; the game logic runs on the WingsofWarProcessor's thread. It also shows the mission
 * summary, the game-over image and, after a restart, the briefing.
 */
public class WingsofWarCanvas extends GameCanvas implements Runnable {

	/**
	 * These statics are read and written from the paint, game and event threads.
	 */
	public static WingsofWar mainMidlet;
	public static LevelCreator levelCreator;
	public static boolean startScreen;
	/**
	 * Volatile, as the game thread waits on it between missions.
	 */
	public static volatile boolean bossDead;
	public static boolean sameLevel;
	public static int currentLevel;
	/**
	 * Milliseconds the last clearLayers() and createLayers() took.
	 */
	public static long clearLayersTime;
	public static long createLayersTime;

	private WingsofWarProcessor processor;
	private boolean processorStarted;
	private boolean shown;
	private boolean summaryShown;
	private boolean gameOver;
	private LayerManager managerFireEffects;

	public WingsofWarCanvas(WingsofWar midlet) {
		// false keeps key events coming to keyPressed as well as getKeyStates().
		super(false);
		setFullScreenMode(true);
		mainMidlet = midlet;
		startScreen = true;
		initializeProcessor();
		// The paint thread starts now but only draws while this canvas is shown.
		new Thread(this).start();
		new SoundCheckScreen(midlet).show();
	}

	/**
	 * Ends the current processor, if any, and makes a fresh one and a fresh LevelCreator; the new
	 * processor starts when this canvas is next shown for play.
	 */
	public void initializeProcessor() {
		// The old processor is told to end; the new one is started only by showNotify, once.
		if (processor != null)
			processor.killThread = true;
		processor = new WingsofWarProcessor();
		levelCreator = new LevelCreator();
		processorStarted = false;
	}

	protected void showNotify() {
		// After a restart the briefing comes first, and play starts only when the briefing hands
		// back to this canvas.
		if (WingsofWar.restartApp) {
			showBriefing();
			return;
		}
		currentLevel = LevelCreator.getCurrentLevel();
		JBManager.getInstance().menuSettings.put("M3-music", MusicPlayer.getInstance().isPlaying() ? "ON" : "OFF");
		// Reset here so each mission's boss death opens one summary.
		summaryShown = false;
		shown = true;
		// Past the last level no processor is started; the frame loop shows game over instead.
		if (!processorStarted && currentLevel < Constants.lastLevel) {
			processorStarted = true;
			processor.start();
		}
	}

	protected void hideNotify() {
		shown = false;
	}

	private void showBriefing() {
		startScreen = true;
		new LevelCompleteCanvas(mainMidlet, true, LevelCompleteCanvas.ALIGN__LEFT).start();
	}

	protected void keyPressed(int keyCode) {
		// On the game-over image any key restarts from mission 1 through the briefing.
		if (gameOver) {
			MusicPlayer.getInstance().stopMusic();
			mainMidlet.c("restart");
			gameOver = false;
			showBriefing();
		}
		else if (!WingsofWarProcessor.playerLock)
			processor.pendingKey = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
	}

	/**
	 * Empties the play layers between missions: units, fires, bonuses, clouds and the boards;
	 * score and lives stay.
	 */
	public void clearLayers() {
		long start = System.currentTimeMillis();
		CollisionHandler.getInstance().clearUnits();
		EnviromentGenerator.getInstance().managerBackGround = null;
		EnviromentGenerator.getInstance().managerGroundParticle = null;
		clearLayersTime = System.currentTimeMillis() - start;
	}

	/**
	 * Builds this canvas's layers for play: the plane back at its start with its shadow and
	 * smoke shown, the burner effects and the HUD's places on the bar.
	 */
	public void createLayers() {
		long start = System.currentTimeMillis();
		UserPlane user = UserPlane.getInstance();
		Sprite plane = user.getUnitSprite();
		// Centred on the 240-wide screen and resting on the bottom bound: a 40-wide plane gets x
		// 100.
		user.setLocation(new Location(120 - (plane.getWidth()/2), Constants.Y_HIGH_BOUND - plane.getHeight(), plane.getWidth(), plane.getHeight()), plane);
		plane.setVisible(true);
		GameController.getInstance().userShadow.getUnitSprite().setVisible(true);
		for (int i = 0; i < user.smokeFrames1.size(); i++)
			((Sprite) user.smokeFrames1.elementAt(i)).setVisible(true);
		managerFireEffects = new LayerManager();
		managerFireEffects.append(user.userPlaneFireEffect1);
		managerFireEffects.append(user.userPlaneFireEffect2);
		// HUD places on the top bar: health at 2, gauge from 42 for 80 by 8 px, bonus bar at 128.
		CollisionHandler.getInstance().getHealthBar().setLocation(2, 4);
		CollisionHandler.getInstance().getGauge().setLocation(42, 6);
		CollisionHandler.getInstance().getGauge().setSize(80, 8);
		CollisionHandler.getInstance().getBonusBar().setLocation(128, 4);
		createLayersTime = System.currentTimeMillis() - start;
	}

	public void clearManagers() {
		managerFireEffects = null;
	}

	public void run() {
		Graphics g = getGraphics();
		// The loop, and this thread, end once WingsofWar.startApp goes false.
		while (WingsofWar.startApp) {
			long start = System.currentTimeMillis();
			if (shown) {
				// The processor reads the held keys from here, at most once a frame.
				processor.keyInput = getKeyStates();
				if (bossDead && !summaryShown) {
					summaryShown = true;
					new LevelCompleteCanvas(mainMidlet, true, LevelCompleteCanvas.ALIGN__LEFT).start();
				}
				else if (!gameOver && (CollisionHandler.getInstance().isUserDead() || LevelCreator.getCurrentLevel() >= Constants.lastLevel)) {
					// The game thread stops, and the next key press restarts.
					processor.killThread = true;
					gameOver = true;
				}
				try {
					paintFrame(g);
				} catch (RuntimeException e) {
					// a list changed under the frame on the game thread; the next frame is whole
				}
				flushGraphics();
			}
			try {
				// Aims for one frame every 50 ms: a 30 ms frame sleeps 20; an overlong one sleeps
				// 0.
				Thread.sleep(Math.max(0, 50 + start - System.currentTimeMillis()));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Painted back to front: ground, shadow, low clouds, fire, planes, smoke, plane, burners, high
	 * clouds, then the HUD.
	 */
	private void paintFrame(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		if (gameOver) {
			g.drawImage(ImageHandler.getInstance().getImage(Constants.gameOverScreen), getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
			return;
		}
		// managerFireEffects is null until createLayers() and after clearManagers(), so nothing is
		// painted between missions.
		if (WingsofWar.pauseApp || managerFireEffects == null)
			return;
		GameController controller = GameController.getInstance();
		EnviromentGenerator enviroment = EnviromentGenerator.getInstance();
		UserPlane user = UserPlane.getInstance();
		if (enviroment.managerBackGround != null && enviroment.managerGroundParticle != null) {
			enviroment.managerBackGround.paint(g, 0, 0);
			enviroment.managerGroundParticle.paint(g, 0, 0);
		}
		controller.managerGroundPlane.paint(g, 0, 0);
		controller.userShadow.getUnitSprite().paint(g);
		paintClouds(g, controller.cloudListFirstLayer);
		controller.managerEnemyFire.paint(g, 0, 0);
		controller.managerUserFire.paint(g, 0, 0);
		controller.managerEnemyPlane.paint(g, 0, 0);
		controller.managerBossPlane.paint(g, 0, 0);
		controller.managerBonusPlane.paint(g, 0, 0);
		for (int i = 0; i < user.smokeFrames1.size(); i++)
			((Sprite) user.smokeFrames1.elementAt(i)).paint(g);
		user.getUnitSprite().paint(g);
		managerFireEffects.paint(g, 0, 0);
		paintClouds(g, controller.cloudListSecondLayer);

		g.drawImage(controller.barImage1, 0, 0, Graphics.TOP | Graphics.LEFT);
		CollisionHandler.getInstance().getHealthBar().paint(g);
		CollisionHandler.getInstance().getGauge().paint(g);
		CollisionHandler.getInstance().getBonusBar().paint(g);
		Image score = JBManager.getInstance().getTextImage(String.valueOf(CollisionHandler.getInstance().scorePoint), Constants.stringFontScore);
		// Right-aligned 2 px from the edge and centred in the bar's height.
		g.drawImage(score, getWidth() - 2, Constants.screenBarHeight/2, Graphics.VCENTER | Graphics.RIGHT);
	}

	private void paintClouds(Graphics g, CloudList clouds) {
		// getNoItems() is read again on every pass, as the game thread may change the list.
		for (int i = 0; i < clouds.getNoItems(); i++)
			clouds.retrieveCloud(i).getUnitSprite().paint(g);
	}
}
