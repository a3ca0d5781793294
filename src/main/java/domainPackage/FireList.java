/*
 * Keeps fires in UnitList's inherited Vector; retrieval casts each element, so only Fire items
 * belong.
 */
package domainPackage;

public class FireList extends UnitList {
	
	public void addFire(Fire item){
		items.addElement(item);
	}
	
	public Fire retrieveFire(int index){
		return((Fire)items.elementAt(index));
	}
	
	public void deleteFireIndex(int index){
		items.removeElementAt(index);
	}
}
