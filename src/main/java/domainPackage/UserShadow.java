package domainPackage;

/**
 * Ground shadow of the player plane, offset 10 pixels right and 20 up from the plane's start
 * position.
 */
public class UserShadow extends Plane {
	
	public UserShadow(){
		setSpeed(0);
		planeSprite = setImageSprite(createImage("/images/background/shadow.png"));
		// The collision width is five pixels narrower than the image.
		location = new Location(120 - (planeSprite.getWidth()/2) + 10, 320 - planeSprite.getHeight() - 20, planeSprite.getWidth() - 5, planeSprite.getHeight());
		setLocation(location, planeSprite);
		setDirection(0);
	}
	
	/**
	 * Rebuilds the sprite and location exactly as the constructor does, so after restart the
	 * shadow is back at its start position.
	 */
	public void shadowResurrect(){
		planeSprite = setImageSprite(createImage("/images/background/shadow.png"));
		location = new Location(120 - (planeSprite.getWidth()/2) + 10, 320 - planeSprite.getHeight() - 20, planeSprite.getWidth() - 5, planeSprite.getHeight());
		setLocation(location, planeSprite);
	}

	
	
}
