package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.GameController;

/**
 * A mission's boss. It takes many hits, fires on its ammo period and sweeps left and right along
 * the top of the screen.
 */
public class BossPlane extends Plane{

	private int enemyType;
	
	public BossPlane(int enemyType) {
		this.enemyType = enemyType;
		this.setDefense(150);
		setSpeed(2);
		this.setAmmoAmount(1200);
		if(this.enemyType == 1){
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().bossUnit1);
		}
		if(this.enemyType == 2){
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().bossUnit2);
		}
		this.startAmmoTimer();
		
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(Constants.RIGHT);
		setHealth(0);
	}
	
	public int getEnemyType() {
		return(enemyType);
	}
	
	/**
	 * Turns left at the right edge and right at the left edge.
	 */
	public void act(){
		if(getDirection() == Constants.RIGHT && this.location.getX() + this.location.getWidth() >= Constants.X_HIGH_BOUND){
			setDirection(Constants.LEFT);
		}
		else if(getDirection() == Constants.LEFT && this.location.getX() <= Constants.X_LOW_BOUND){
			setDirection(Constants.RIGHT);
		}
		this.move();
	}
}
