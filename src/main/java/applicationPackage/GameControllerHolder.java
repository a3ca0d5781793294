/*
 * Caches the object returned by GameController.getInstance() at class initialization and returns
 * it to callers.
 */
package applicationPackage;

final class GameControllerHolder 
{
	private static final GameController instance = GameController.getInstance();
	
	private GameControllerHolder()
	{
		
	}
	
	static GameController getInstance()
	{
		return instance;
	}
}
