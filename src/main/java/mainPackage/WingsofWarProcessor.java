/*
 * Runs the game's per-frame logic on its own thread. run() keeps calling executeGame(). Each
 * unpaused pass of executeGame() generates the level, handles the pending key and auto-fire, moves
 * the player plane and its shadow from the held-key mask, and updates the smoke trail. It then
 * lets the enemies fire, act and collide, and sleeps out the rest of a 50 ms frame. Static flags
 * (autoFireTime, playerLock, isKeyPressed) are shared with other classes, and ResetKeyTask clears
 * isKeyPressed 50 ms after each volley.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;

import domainPackage.Fire;
import domainPackage.Location;
import domainPackage.UserPlane;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Sprite;

public class WingsofWarProcessor implements Runnable {

	/**
	 * Main logic processor for the game
	 */

	public boolean killThread = false;
	/**
	 * Set from the M2-autofire menu setting; when true, executeGame fires a volley every
	 * Constants.autoFireRate frames.
	 */
	public static boolean autoFireTime;
	/**
	 * Bit mask of held GameCanvas keys, passed to checkKeys once per frame; this class only reads
	 * it.
	 */
	protected int keyInput;
	/**
	 * A single key code consumed by handleKey once per frame, with -1 meaning none.
	 */
	protected int pendingKey;
	/**
	 * Target frame length used by the sleep in executeGame; 50 ms gives about 20 frames per
	 * second.
	 */
	private int frameDelayMs;
	/**
	 * True from construction until the first checkKeys call finishes.
	 */
	public static boolean playerLock;
	private Location userLocation;
	private Location fireLocation;
	public static int playerLockCounter;
	private Timer timer;
	/**
	 * Set true when a volley is fired and reset to false by ResetKeyTask 50 ms later.
	 */
	public static boolean isKeyPressed;
	private Fire fire;
	/**
	 * Holds double[2] {x, y} samples of past plane positions, trimmed to four entries after each
	 * frame.
	 */
	private Vector smokePositions;

	/**
	 * Counts only frames in which the plane still has defence; it drives the auto-fire modulo
	 * test.
	 */
	private int frameCounter;

	/**
	 * Static fields outlive any one instance, so the constructor resets them for each new game.
	 */
	public WingsofWarProcessor() {
		playerLock = true;
		isKeyPressed=false;
		frameDelayMs = 50;
		playerLockCounter=0;
		frameCounter=0;
		timer = new Timer();
		smokePositions= new Vector();
		// LOW maps to volume 33 and MEDIUM to 66, and any other value gives full volume 100.
		String volumeSetting = JBManager.getInstance().menuSettings.get("M2-volume");
		if (volumeSetting.equals("LOW"))
			MusicPlayer.getInstance().setVolume(33);
		else if (volumeSetting.equals("MEDIUM"))
			MusicPlayer.getInstance().setVolume(66);
		else
			MusicPlayer.getInstance().setVolume(100);

		// Only the exact value "ON" enables auto-fire.
		if (JBManager.getInstance().menuSettings.get("M2-autofire").equals("ON"))
			autoFireTime = true;
		else
			autoFireTime = false;
		
	}

	/**
	 * Each call starts another thread running run() over the same fields.
	 */
	public void start() {
		Thread thread = new Thread(this);
		thread.start();
	}

	/**
	 * The fire effect and overheat are adjusted after the move, so the fire point follows this
	 * frame's position.
	 */
	public void playerAct(int keyMask) {
		checkKeys(keyMask);
		UserPlane.getInstance().adjustFireEffectCoordWithPlane();
		UserPlane.getInstance().adjustWeaponOverHeat();
	}

	/**
	 * UP takes precedence over DOWN, DOWN over LEFT, and LEFT over RIGHT. Inside the UP and DOWN
	 * branches a held LEFT or RIGHT adds a second, diagonal move at speed 2 after the vertical
	 * move at speed 4. For example, UP+RIGHT with y = 100 moves the plane twice in one frame. The
	 * shadow always moves at half the plane's speed.
	 */
	public void checkKeys(int flags) {
		
		userLocation = UserPlane.getInstance().getLocation();

		if (flags != 0) {

			if ((flags & GameCanvas.UP_PRESSED) != 0) {

				// Keeps a 40-pixel margin at the top of the playfield.
				if (userLocation.getY() > 40) {

					UserPlane.getInstance().getUnitSprite().setFrame(1);
					UserPlane.getInstance().setDirection(1);
					GameController.getInstance().userShadow.setDirection(1);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

				}

					if(flags != 0 && (flags & GameCanvas.RIGHT_PRESSED) != 0)
					{

					// Subtracting the plane size from the playfield's bounds keeps its right and
					// bottom edges on screen, and y > 40 keeps a top margin.
					if (userLocation.getY() > 40 && userLocation.getX() < (Constants.X_HIGH_BOUND - userLocation.getWidth())) {

					UserPlane.getInstance().getUnitSprite().setFrame(2);
					UserPlane.getInstance().setDirection(6); // up right
					GameController.getInstance().userShadow.setDirection(6);
					UserPlane.getInstance().setSpeed(2);
					GameController.getInstance().userShadow.setSpeed(1);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

					}
				}

					if(flags != 0 && (flags & GameCanvas.LEFT_PRESSED) != 0)
					{

					if (userLocation.getY() > 40 && userLocation.getX() > 0) {

					UserPlane.getInstance().getUnitSprite().setFrame(3);
					UserPlane.getInstance().setDirection(5); // up left
					GameController.getInstance().userShadow.setDirection(5);
					UserPlane.getInstance().setSpeed(2);
					GameController.getInstance().userShadow.setSpeed(1);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

			          }
				     }
			}

			else if ((flags & GameCanvas.DOWN_PRESSED) != 0) {
				// Stops the plane once its bottom edge would reach Constants.Y_HIGH_BOUND.
				if (userLocation.getY() < (Constants.Y_HIGH_BOUND - userLocation.getHeight())) {

					UserPlane.getInstance().getUnitSprite().setFrame(0);
					UserPlane.getInstance().setDirection(2);
					GameController.getInstance().userShadow.setDirection(2);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

					// Advances the sprite one step past frame 0 in its frame sequence.
					UserPlane.getInstance().getUnitSprite().nextFrame();

				}

				if(flags != 0 && (flags & GameCanvas.RIGHT_PRESSED) != 0)
				{
					if (userLocation.getY() < (Constants.Y_HIGH_BOUND - userLocation.getHeight()) && userLocation.getX() < (Constants.X_HIGH_BOUND - userLocation.getWidth())) {

						UserPlane.getInstance().getUnitSprite().setFrame(2);
						UserPlane.getInstance().setDirection(8); // down right
						GameController.getInstance().userShadow.setDirection(8);
						UserPlane.getInstance().setSpeed(2);
						GameController.getInstance().userShadow.setSpeed(1);
						UserPlane.getInstance().move();
						GameController.getInstance().userShadow.move();

				     }
				}

				if(flags != 0 && (flags & GameCanvas.LEFT_PRESSED) != 0)
				{
					if (userLocation.getY() < (Constants.Y_HIGH_BOUND - userLocation.getHeight()) && userLocation.getX() > 0) {

					UserPlane.getInstance().getUnitSprite().setFrame(3);
					UserPlane.getInstance().setDirection(7); //down left
					GameController.getInstance().userShadow.setDirection(7);
					UserPlane.getInstance().setSpeed(2);
					GameController.getInstance().userShadow.setSpeed(1);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

			       }
				}

			} else if ((flags & GameCanvas.LEFT_PRESSED) != 0) {
				if (userLocation.getX() > 0) {

					UserPlane.getInstance().getUnitSprite().setFrame(3);
					UserPlane.getInstance().setDirection(3);
					GameController.getInstance().userShadow.setDirection(3);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

				}

			} else if ((flags & GameCanvas.RIGHT_PRESSED) != 0) {
				if (userLocation.getX() < (Constants.X_HIGH_BOUND - userLocation.getWidth())) {

					UserPlane.getInstance().getUnitSprite().setFrame(2);
					UserPlane.getInstance().setDirection(4);
					GameController.getInstance().userShadow.setDirection(4);
					UserPlane.getInstance().setSpeed(4);
					GameController.getInstance().userShadow.setSpeed(2);
					UserPlane.getInstance().move();
					GameController.getInstance().userShadow.move();

				}
			}
		} else {

			// With no keys held, the plane shows its idle frame and sinks at speed 2 until it
			// reaches the bottom bound; the test uses <= here, unlike the < of the DOWN branch.
			setPlayerIdle();
			if (userLocation.getY() <= (Constants.Y_HIGH_BOUND - userLocation.getHeight())) {
				UserPlane.getInstance().getUnitSprite().setFrame(0);
				UserPlane.getInstance().setDirection(2);
				GameController.getInstance().userShadow.setDirection(2);
				UserPlane.getInstance().setSpeed(2);
				GameController.getInstance().userShadow.setSpeed(1);
				UserPlane.getInstance().move();
				GameController.getInstance().userShadow.move();

			}

		}

		// Cleared after every call, so playerLock is true only before the first frame runs.
		playerLock = false;

	}

	public void setPlayerIdle() {

		UserPlane.getInstance().getUnitSprite().setFrame(0);

	}

	/**
	 * handles a key code.
	 * 
	 * @param keyCode
	 */
	private void handleKey(int keyCode) {

		// -1 is the "no key" value that handleKey itself writes back into pendingKey.
		if (keyCode == -1)
			return;

		switch (keyCode) {

		// Both key codes run garbage collection and then open the pause menu.
		case 209:
		case -202:
			Runtime.getRuntime().gc();
			WingsofWarCanvas.mainMidlet.openPauseMenu();
			break;

		// Both codes fire a volley; executeGame also passes 205 for auto-fire.
		case 205:
		case 225: {
			// Fires only while overheat is below Constants.weaponOverHeatAmount, and each volley
			// adds one to it.
			if (UserPlane.getInstance().weaponOverHeat < Constants.weaponOverHeatAmount) {

				// fire two bullets, one on each side of the plane's fire point
				isKeyPressed=true;
				
				fire = new Fire(1);
				GameController.getInstance().UserFireList.addFire(fire);
				GameController.getInstance().managerUserFire.append(fire.getUnitSprite());
				// For a fire point at (100, 200), the left bullet starts at (94, 196) and the
				// right bullet at (107, 196).
				fireLocation = new Location(((UserPlane.getInstance().getFireLocation().getX()) - 6.0),
						((UserPlane.getInstance().getFireLocation().getY()) - 4.0), (UserPlane.getInstance()
								.getFireLocation().getWidth()), (UserPlane.getInstance().getFireLocation()
								.getHeight()));

				fire.setLocation(fireLocation, fire.getUnitSprite());

				fire = new Fire(1);
				GameController.getInstance().UserFireList.addFire(fire);
				GameController.getInstance().managerUserFire.append(fire.getUnitSprite());

				fireLocation = new Location(((UserPlane.getInstance().getFireLocation().getX()) + 7.0),
						((UserPlane.getInstance().getFireLocation().getY()) - 4.0), (UserPlane.getInstance()
								.getFireLocation().getWidth()), (UserPlane.getInstance().getFireLocation()
								.getHeight()));

				fire.setLocation(fireLocation, fire.getUnitSprite());
				// The task clears isKeyPressed and then cancels itself.
				timer.schedule(new ResetKeyTask(), 50);
				UserPlane.getInstance().weaponOverHeat++;
				}

		}
			break;

		default:

			break;
		}
	
		// Cleared even when the key matched no case, so each pending key is handled only once.
		pendingKey = -1;
	}

	/**
	 * set smoke print coordinates adjust to dynamic instead of static
	 */
	public void calculateSmokePrintCoordinates()
	{
		// Samples a point 18 pixels right of and 52 pixels below the sprite's top-left corner.
		double position[] = new double[2]; 
		position[0] = UserPlane.getInstance().getUnitSprite().getX() + 18;
		position[1] = UserPlane.getInstance().getUnitSprite().getY() + 52;
		
		
		smokePositions.addElement(position);
		
		// Runs before the trim below, so it sees up to five samples and places the four oldest.
		calculatePrints(false);
		
		// After the fifth sample is drawn, the oldest is dropped, keeping the list at four between
		// frames.
		if (smokePositions.size()==5)
			smokePositions.removeElementAt(0);
		
	}
	
	
	/**
	 * calculate smoke prints on runtime considering the earlier x, y positions of the plane
	 * 
	 */
	public void calculatePrints(boolean kill)
	{
		
		// Stops before the newest sample, so smokeFrames1 needs at least four sprites once the
		// list holds five.
		for (int i = 0 ; i < smokePositions.size()-1; i++)
		{
			double position[] = (double[]) smokePositions.elementAt(i);
			//in order to have a real smoke like effect,
			//newer prints are shifted further up the screen
			int posX = (int)position[0];
			// With i = 3 and a sampled y of 252, the print is drawn at y = 243.
			int posY = (int)position[1]-(i*3);
			((Sprite)UserPlane.getInstance().smokeFrames1.elementAt(i)).setPosition(posX, posY);
			((Sprite)UserPlane.getInstance().smokeFrames1.elementAt(i)).nextFrame();
			
		}
	
	}

	public void executeGame() {

		// Exits when the boss dies, the player dies or killThread is set; run() then calls this
		// again for as long as startApp is true and killThread is not set.
		while (WingsofWar.isRunning && !WingsofWarCanvas.bossDead && !CollisionHandler.getInstance().isUserDead() && !killThread ) {

			long start = System.currentTimeMillis();

			if (!WingsofWar.pauseApp) {

				/**
				 * Create managers
				 */
				if (EnviromentGenerator.getInstance().managerBackGround == null
						&& EnviromentGenerator.getInstance().managerGroundParticle == null)
					EnviromentGenerator.getInstance().createBackGroundManagers();

				WingsofWarCanvas.levelCreator.generateLevel();

				if (UserPlane.getInstance().getDefence() > 0) {
					handleKey(pendingKey);
					// Frame 0 always passes the modulo test, so auto-fire fires on the first
					// frame. It can also fire in the same frame as a manual shot if overheat
					// allows it.
					if ((frameCounter%Constants.autoFireRate == 0) && autoFireTime == true) {
						handleKey(205);
					}
					frameCounter++;

					// Bullets were already placed from the fire point before this move.
					playerAct(keyInput);
					//calculate smoke prints xy coordinats
					this.calculateSmokePrintCoordinates();
					GameController.getInstance().generateFireAll();
					GameController.getInstance().actEnemyLifeCycle();

					// Collisions are checked last, after every unit has moved this frame.
					CollisionHandler.getInstance().collideCheck();

				} else
					
				{
					//user plane has no defence left, only the enemies act
					GameController.getInstance().actEnemyLifeCycle();
					
				}
				

			}

			/*
			 * try to keep in the requested movement speed
			 */
			try {
				// If a frame took 12 ms, the thread sleeps 38 ms; if it took 70 ms, it sleeps 0.
				// Paused frames still sleep the full 50 ms.
				Thread.sleep(Math.max(0,
								frameDelayMs
										+ (start - System
												.currentTimeMillis())));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * main logic processor thread
	 */
	public void run() {

		while (WingsofWar.startApp && !killThread) {

			executeGame();

		}
	}

}
