/*
 * One-shot timer task that sets the level creator's action flag to true when it fires, then
 * cancels itself.
 */
package applicationPackage;

import java.util.TimerTask;

final class ActionEnableTask extends TimerTask 
{
	private final LevelCreator levelCreator;
	
	ActionEnableTask(final LevelCreator levelCreator)
	{
		this.levelCreator = levelCreator;
	}
	
	public final void run()
	{
		levelCreator.setAction(true);
		cancel();
	}
}
