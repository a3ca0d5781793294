package applicationPackage;

import java.util.TimerTask;

/**
 * Sets the LevelCreator's action flag once after the scheduled delay.
 */
final class ActionEnableTaskB extends TimerTask 
{
	private final LevelCreator levelCreator;
	
	ActionEnableTaskB(final LevelCreator levelCreator)
	{
		this.levelCreator = levelCreator;
	}
	
	public final void run()
	{
		levelCreator.setAction(true);
		cancel();
	}
}
