/*
 * Ground units held in insertion order in the inherited Vector; deleting shifts later indexes down
 * by one.
 */
package domainPackage;

public class GroundUnitList extends UnitList {
	
	public void addGroundUnit(GroundUnit item){
		items.addElement(item);
	}
	
	public GroundUnit retrieveGroundUnit(int index){
		return((GroundUnit)items.elementAt(index));
	}
	
	public void deleteGroundUnitIndex(int index){
		items.removeElementAt(index);
	}
}
