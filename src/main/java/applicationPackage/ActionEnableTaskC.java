package applicationPackage;

import java.util.TimerTask;

/**
 * Sets the LevelCreator's action flag once after the scheduled delay.
 */
final class ActionEnableTaskC extends TimerTask 
{
	private final LevelCreator levelCreator;
	
	ActionEnableTaskC(final LevelCreator levelCreator)
	{
		this.levelCreator = levelCreator;
	}
	
	public final void run()
	{
		levelCreator.setAction(true);
		cancel();
	}
}
