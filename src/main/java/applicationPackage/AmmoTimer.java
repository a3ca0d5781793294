package applicationPackage;

import java.util.TimerTask;

import domainPackage.Plane;

/**
 * Runs on the plane's ammo period and marks the plane ready to fire; the fire generators in
 * GameController clear the mark when they fire.
 */
public class AmmoTimer extends TimerTask {
	
	private final Plane plane;
	
	public AmmoTimer(Plane plane){
		this.plane = plane;
	}
	
	public void run(){
		plane.setAmmoTime(true);
	}
}
