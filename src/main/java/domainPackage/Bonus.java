package domainPackage;

import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * A bonus left by a destroyed unit; it drifts down with the ground until it is caught.
 */
public class Bonus extends MovingUnit{

	private int bonusType;
	
	public Bonus(int bonusType) {
		this.bonusType = bonusType;
		setSpeed(2);
		sprite = setImageSprite(GameController.getInstance().bonusImage1);
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(Constants.BACKWARD);
	}
	
	public int getBonusType() {
		return(bonusType);
	}
	
	public void act(){
		this.move();
	}
}
