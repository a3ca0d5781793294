/*
 * Models the player's plane as one shared instance, reached through getInstance and built the
 * first time UserPlaneHolder is initialized. Construction sets the type-1 stats, builds the
 * animated plane sprite, two hidden fire-effect sprites and four smoke sprites, places the plane
 * at the bottom centre and starts a repeating cool-down task on weaponCoolDownTimer. Each frame
 * the caller can reposition the fire effects, which show only while
 * WingsofWarProcessor.isKeyPressed is set. planeStealth hides the plane and its smoke, and
 * planeResurrect restores stats and a fresh sprite for a new run.
 */
package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.GameController;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import mainPackage.WingsofWarProcessor;

public class UserPlane extends Plane {

	private int[] frameSequence = {0, 1, 2, 3};
	private int planeType;
	public Sprite userPlaneFireEffect1, userPlaneFireEffect2;
	/**
	 * weaponOverHeat is shared with WeaponCoolDownTask, which lowers it by one on each timer tick.
	 */
	public int weaponOverHeat, userState;
	public Timer weaponCoolDownTimer = new Timer();
	public Vector smokeFrames1;
	
	private UserPlane(int type, byte planeUserID){
		this.planeType = type;
		weaponOverHeat = 0;
		// Only type 1 sets stats here; any other type keeps whatever Plane already holds.
		if (planeType == 1){
			setDefense(100);
			setHealth(3);
			setSpeed(0);
			setAttack(1);
		}
		planeSprite = createSprite(createImage(Constants.playerString1));
		planeSprite.setFrameSequence(frameSequence);
		userPlaneFireEffect1 = setImageSprite(GameController.getInstance().fireImage);
		userPlaneFireEffect2 = setImageSprite(GameController.getInstance().fireImage);
		sprite = planeSprite;
		smokeFrames1 = new Vector();
		userPlaneFireEffect1.setVisible(false);
		userPlaneFireEffect2.setVisible(false);
		fillSmokeImageVectors();
		// Centres the sprite on x = 120, so a 40 px wide frame starts at x 100, and puts its
		// bottom edge on Y_HIGH_BOUND.
		location = new Location(120 - (planeSprite.getWidth()/2), Constants.Y_HIGH_BOUND - planeSprite.getHeight(), planeSprite.getWidth(), planeSprite.getHeight());
		setLocation(location, planeSprite);
		setDirection(0);
		adjustWeaponCoolDown();
	}
	
	public static UserPlane getInstance(){
		return UserPlaneHolder.instance();
	}
	
	public void fillSmokeImageVectors() {
		// The guard stops repeated calls, as from the constructor and WingsofWar.b, from adding a
		// second set; once removeSmokeImageVectors empties the vector, the next call refills it.
		if (smokeFrames1.size() == 0){
            for (int i = 0; i < 4; i++){
            	// Each smoke sprite's frame width is the smoke image width divided by
            	// smokeMovementCount, cutting the strip into that many frames.
            	smokeFrames1.addElement(new Sprite(GameController.getInstance().smokeImage, GameController.getInstance().smokeImage.getWidth() / Constants.smokeMovementCount, GameController.getInstance().smokeImage.getHeight()));
            }
        }
	}
	
	public void removeSmokeImageVectors() {
		for (int i = getInstance().smokeFrames1.size() - 1; i >= 0 ; i--) {
			getInstance().smokeFrames1.removeElementAt(i);
		}
	}
	
	public void adjustWeaponOverHeat(){
		// Integer division maps overheat onto the bar, so 37 shows as 7.
		CollisionHandler.getInstance().getBonusBar().setValue(weaponOverHeat/5);
	}
	
	public void adjustWeaponCoolDown(){
		// The first run comes after 450 ms, then every 450 ms; each call adds another task to the
		// same timer.
		weaponCoolDownTimer.schedule(new WeaponCoolDownTask(this), 450, 450); //COOLDOWN RATE HERE
	}
	
	public void adjustFireEffectCoordWithPlane(){
		// The two effects sit at offsets (14, 4) and (27, 4) from getSpecificFireLocation.
		userPlaneFireEffect1.setPosition((int)getSpecificFireLocation(14, 4).getX(), (int)getSpecificFireLocation(14, 4).getY());
		userPlaneFireEffect2.setPosition((int)getSpecificFireLocation(27, 4).getX(), (int)getSpecificFireLocation(27, 4).getY());
		if (WingsofWarProcessor.isKeyPressed){
			userPlaneFireEffect1.setVisible(true);
			userPlaneFireEffect2.setVisible(true);
		}
		else{
			userPlaneFireEffect1.setVisible(false);
			userPlaneFireEffect2.setVisible(false);
		}
	}
	
	private Sprite createSprite(Image image){
		planeImage = image;
		// Frame width is the strip width divided by playerMovementCount, and frameSequence plays
		// frames 0 to 3.
		planeSprite = new Sprite(image, (image.getWidth() / Constants.playerMovementCount), image.getHeight());
		sprite = planeSprite;
		return planeSprite;
	}
	
	public int getUserState() {
		return userState;
	}

	public void setUserState(int userState) {
		this.userState = userState;
	}
	
	/**
	 * Each time defence reaches zero or below with more than one health point left, one is lost
	 * and defence refills to 100; the overflow below zero is discarded. Returns true while the
	 * plane is still alive.
	 */
	public boolean decreaseDefence(int defficiency){
		defence -= defficiency;
		if (defence <= 0 && health > 1){
			health--;
			defence = 100;
		}
		if (!isDead()){
			return true;
		}
		return false;
	}
	
	public void planeStealth(){
		// Only the plane and smoke sprites are hidden; the fire effects keep their visibility.
		planeSprite.setVisible(false);
		for (int j = smokeFrames1.size() - 1; j >= 0; j--) {
			((Sprite)smokeFrames1.elementAt(j)).setVisible(false);
		}
	}
	
	public void planeResurrect(){
		setHealth(3);
		setDefense(100);
		// A new Sprite starts visible, which undoes planeStealth; the stored location object is
		// reused for placement.
		planeSprite = createSprite(createImage(Constants.playerString1));
		planeSprite.setFrameSequence(frameSequence);
		planeSprite.setFrame(0);
		setLocation(location, planeSprite);
	}
	
	UserPlane(int type){
		// Delegates with type 1 and ID 0; this is the constructor UserPlaneHolder calls.
		this(1, (byte)0);
	}
	
}
