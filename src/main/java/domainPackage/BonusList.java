package domainPackage;

public class BonusList extends UnitList {
	
	public void addBonus(Bonus item){
		items.addElement(item);
	}
	
	public Bonus retrieveBonus(int index){
		return((Bonus)items.elementAt(index));
	}
	
	public void deleteBonusByIndex(int index){
		items.removeElementAt(index);
	}
}
