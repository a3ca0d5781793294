package domainPackage;

public class BossPlaneList extends UnitList {
	
	public void addBossUnit(BossPlane item){
		items.addElement(item);
	}
	
	public BossPlane retrieveBossUnit(int index){
		return((BossPlane)items.elementAt(index));
	}
	
	public void deleteBossUnitIndex(int index){
		items.removeElementAt(index);
	}
}
