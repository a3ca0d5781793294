package domainPackage;

public class CloudList extends UnitList {
	
	public void addCloud(Cloud item){
		items.addElement(item);
	}
	
	public Cloud retrieveCloud(int index){
		return((Cloud)items.elementAt(index));
	}
	
	public void deleteCloudByIndex(int index){
		items.removeElementAt(index);
	}
}
