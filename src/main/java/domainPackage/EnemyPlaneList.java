/*
 * Typed access for enemy planes over UnitList's inherited Vector; each delete shifts later indexes
 * down by one.
 */
package domainPackage;

public class EnemyPlaneList extends UnitList {
	
	public void addEnemyPlane(EnemyPlane item){
		items.addElement(item);
	}
	
	public EnemyPlane retrieveEnemyPlane(int index){
		return((EnemyPlane)items.elementAt(index));
	}
	
	public void deleteEnemyPlaneByIndex(int index){
		items.removeElementAt(index);
	}
}
