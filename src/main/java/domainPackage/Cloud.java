package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * A cloud drifting down over the playfield.
 */
public class Cloud extends MovingUnit{

	public Cloud(int cloudType) {
		setSpeed(3);
		sprite = setImageSprite(GameController.getInstance().cloudImage);
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(Constants.BACKWARD);
	}
	
	public void act(){
		this.move();
	}
}
