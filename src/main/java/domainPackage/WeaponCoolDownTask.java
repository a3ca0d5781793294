/*
 * Timer task that lowers the plane's overheat by one per run, stopping at zero.
 */
package domainPackage;

import java.util.TimerTask;

final class WeaponCoolDownTask extends TimerTask{
	
	private final UserPlane plane;
	
	WeaponCoolDownTask(UserPlane plane){
		this.plane = plane;
	}
	
	public final void run(){
		if (plane.weaponOverHeat > 0){
			plane.weaponOverHeat--;
		}
	}	

}
