package applicationPackage;

import java.util.TimerTask;

/**
 * Marks the user dead on the CollisionHandler when the scheduled delay expires.
 */
final class UserDeathTaskTwo extends TimerTask 
{
	
	private final CollisionHandler collisionHandler;
	
	UserDeathTaskTwo(final CollisionHandler collisionHandler)
	{
		this.collisionHandler = collisionHandler;
	}
	
	public final void run()
	{
		collisionHandler.setUserDead(true);
		cancel();
	}
}
