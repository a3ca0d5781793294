/*
 * Adds combat state to a moving unit: attack, a defence value that absorbs damage, and a health
 * count that refills defence. A per-instance java.util.Timer runs an AmmoTimer repeatedly. The
 * class also derives spawn points for shots relative to the plane's Location.
 */
package domainPackage;

import applicationPackage.AmmoTimer;

import java.util.Timer;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Plane extends MovingUnit {
	
	private int attack;
	public int defence;
	public int health;
	private int ammoAmount;
	
	private boolean ammoTime;
	
	public Image planeImage;
	public Sprite planeSprite;
	
	private AmmoTimer ammoTimer;
	/**
	 * Each Plane creates its own Timer, and with it a background thread, when constructed.
	 */
	private Timer timer = new Timer();
	
	public Plane(){
		attack = 0;
		defence = 0;
		health = 0;
	}
	
	/**
	 * Schedules with no initial delay and a fixed-delay period of getAmmoAmount milliseconds, so
	 * setAmmoAmount must run first with a positive value.
	 */
	protected final void startAmmoTimer(){
		this.ammoTimer = new AmmoTimer(this);
		timer.schedule(this.getAmmoTimer(), 0, this.getAmmoAmount());
	}

	public int getAmmoAmount() {
		return ammoAmount;
	}

	public void setAmmoAmount(int ammoAmount) {
		this.ammoAmount = ammoAmount;
	}

	public AmmoTimer getAmmoTimer() {
		return ammoTimer;
	}

	public Timer getTimer() {
		return timer;
	}

	public void setTimer(Timer timer) {
		this.timer = timer;
	}

	public boolean isAmmoTime() {
		return ammoTime;
	}

	public void setAmmoTime(boolean ammoTime) {
		this.ammoTime = ammoTime;
	}

	public int getAttack() {
		return(attack);
	}
	
	public void setAttack(int attack) {
		this.attack = attack;
	}
	
	public int getHealth() {
		return(health);
	}
	
	public void setHealth(int health) {
		this.health = health;
	}
		
	public int getDefence() {
		return(defence);
	}
	
	public void setDefense(int defense) {
		this.defence = defense;
	}
	
	/**
	 * When defence reaches 0 or below and health is above 1, one health is spent and defence is
	 * refilled to 100. Returns true while the plane is still alive.
	 */
	public boolean decreaseDefence(int amount)
	{
		// With health 3, defence 2 and amount 5, defence drops to minus 3, then health becomes 2
		// and defence 100, and the call returns true. With health 1 the refill is skipped, so
		// isDead holds and the call returns false.
		defence -= amount;
		if(defence <= 0 && health > 1){
			health--;
			defence = 100;
		}
		
		if(!isDead()){
			return true;
		}
		else{
			return false;
		}
	}
	
	public boolean isDead()
	{
		if(defence <= 0 && health == 1)
			return true;
		else
			return false;
	}
	
	public Location getFireLocation(){
		this.location = this.getLocation();
		// Origin for upward shots: the plane's horizontal center, 5 pixels above its top edge.
		return(new Location(((this.location.getX()+this.location.getWidth()/2)), (this.location.getY()-5), 0, 0));
	}
	
	public Location getEnemyFireLocation(){
		this.location = this.getLocation();
		// Origin for enemy shots: the horizontal center at the bottom edge, truncated to whole
		// pixels.
		return(new Location(((int)(this.location.getX()+this.location.getWidth()/2)), (int)(this.location.getY()+this.location.getHeight()), 0, 0));
	}
	
	public Location getSpecificFireLocation(int xShiftAmount, int yShiftAmount){
		this.location = this.getLocation();
		return(new Location(((int)(this.location.getX()+xShiftAmount)), (int)(this.location.getY()+yShiftAmount), 0, 0));
	}
}
