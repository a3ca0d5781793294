/*
 * Draws the player's shadow, centred like the user plane but 10 px further right and 20 px higher,
 * with a location 5 px narrower than the sprite. shadowResurrect rebuilds the sprite and places it
 * back at that start spot.
 */
package domainPackage;

import applicationPackage.Constants;

public class UserShadow extends Plane {
	
	public UserShadow(){
		setSpeed(0);
		planeSprite = setImageSprite(createImage(Constants.shadowString));
		location = new Location(120 - (planeSprite.getWidth()/2) + 10, Constants.Y_HIGH_BOUND - planeSprite.getHeight() - 20, planeSprite.getWidth() - 5, planeSprite.getHeight());
		setLocation(location, planeSprite);
		setDirection(0);
	}
	
	public void shadowResurrect(){
		planeSprite = setImageSprite(createImage(Constants.shadowString));
		location = new Location(120 - (planeSprite.getWidth()/2) + 10, Constants.Y_HIGH_BOUND - planeSprite.getHeight() - 20, planeSprite.getWidth() - 5, planeSprite.getHeight());
		setLocation(location, planeSprite);
	}

	
	
}
