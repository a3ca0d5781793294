package domainPackage;

import java.util.Vector;

/**
 * The units of one kind in play, in the order they were added.
 */
public class UnitList {
	/**
	 * Vector calls are each synchronized, but a loop over the items is not atomic against the game
	 * thread.
	 */
	protected Vector items = new Vector();
	
	public int getNoItems(){
		return(items.size());
	}
}
