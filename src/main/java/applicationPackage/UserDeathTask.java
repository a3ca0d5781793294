/*
 * Timer task that marks the user dead on the given collision handler once its delay elapses, then
 * cancels itself.
 */
package applicationPackage;

import java.util.TimerTask;

final class UserDeathTask extends TimerTask 
{
	
	private final CollisionHandler collisionHandler;
	
	UserDeathTask(final CollisionHandler collisionHandler)
	{
		this.collisionHandler = collisionHandler;
	}
	
	public final void run()
	{
		collisionHandler.setUserDead(true);
		cancel();
	}
}
