package applicationPackage;

/**
 * Class initialization builds the single CollisionHandler once; the JVM makes this thread-safe
 * without locks.
 */
final class CollisionHandlerHolder //holder technique is much like one singleton one (static member initialization, with no synchronization necessary)
{
	private static final CollisionHandler instance = new CollisionHandler();
	
	private CollisionHandlerHolder()
	{
		
	}
	
	static CollisionHandler getInstance()
	{
		return instance;
	}
}
