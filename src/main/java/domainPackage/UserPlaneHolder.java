/*
 * Holds the one UserPlane, created when this class is first initialized.
 */
package domainPackage;

final class UserPlaneHolder {
	
	private static final UserPlane plane = new UserPlane(1); 
	
	private UserPlaneHolder(){
		
	}
	
	static UserPlane instance(){
		return plane;
	}
}
