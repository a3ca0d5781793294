package applicationPackage;

import java.util.TimerTask;

/**
 * Marks the user dead on the CollisionHandler when the scheduled delay expires.
 */
final class UserDeathTaskOne extends TimerTask 
{
	
	private final CollisionHandler collisionHandler;
	
	UserDeathTaskOne(final CollisionHandler collisionHandler)
	{
		this.collisionHandler = collisionHandler;
	}
	
	public final void run()
	{
		collisionHandler.setUserDead(true);
		cancel();
	}
}
