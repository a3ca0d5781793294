package domainPackage;

import applicationPackage.Constants;
import applicationPackage.EnemyPlaneMoveAnimation;
import applicationPackage.GameController;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * An enemy plane. The types differ in defence, points, speed, fire interval, sprite and course;
 * each flies down the screen on its own course while its move animation plays.
 */
public class EnemyPlane extends Plane{

	private int enemyType;
	private int points;
	private boolean isMoving;
	
	public EnemyPlane(int enemyType) {
		this.enemyType = enemyType;
		Image image = null;
		if(this.enemyType == 1){
			this.setDefense(3);
			points = 50;
			setSpeed(3);
			this.setAmmoAmount(2000);
			image = GameController.getInstance().enemyPlane1;
		}
		if(this.enemyType == 2){
			this.setDefense(6);
			points = 75;
			setSpeed(2);
			this.setAmmoAmount(2500);
			image = GameController.getInstance().enemyPlane2;
		}
		if(this.enemyType == 3){
			this.setDefense(3);
			points = 50;
			setSpeed(4);
			this.setAmmoAmount(1500);
			image = GameController.getInstance().enemyPlane3;
		}
		if(this.enemyType == 4){
			this.setDefense(9);
			points = 100;
			setSpeed(2);
			this.setAmmoAmount(3000);
			image = GameController.getInstance().enemyPlane4;
		}
		if(this.enemyType == 5){
			this.setDefense(9);
			points = 100;
			setSpeed(2);
			this.setAmmoAmount(2000);
			image = GameController.getInstance().enemyPlane5;
		}
		this.image = image;
		sprite = new Sprite(image, image.getWidth() / Constants.enemyPlaneMoveCount, image.getHeight());
		this.startAmmoTimer();
		
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(0);
		setHealth(0);
		setIsMoving(true);
		new EnemyPlaneMoveAnimation(this, 150).start();
	}
	
	public int getPoints() {
		return(points);
	}
	
	public int getEnemyType() {
		return(enemyType);
	}
	
	public boolean isMoving() {
		return(isMoving);
	}
	
	public void setIsMoving(boolean isMoving) {
		this.isMoving = isMoving;
	}
	
	/**
	 * The course is chosen on the first call from the type and the side the plane came in on:
	 * types 1 and 3 fly straight down, type 2 steeply and type 4 diagonally toward the other side,
	 * and type 5 flatly toward the other side.
	 */
	public void act(){
		if(getDirection() == 0){
			boolean leftSide = this.location.getX() + this.location.getWidth()/2 < Constants.X_HIGH_BOUND/2;
			if(enemyType == 2){
				setDirection(leftSide ? Constants.B_RIGHT_X : Constants.B_LEFT_X);
			}
			else if(enemyType == 4){
				setDirection(leftSide ? Constants.B_RIGHT : Constants.B_LEFT);
			}
			else if(enemyType == 5){
				setDirection(leftSide ? Constants.B_RIGHT_Y : Constants.B_LEFT_Y);
			}
			else{
				setDirection(Constants.BACKWARD);
			}
		}
		this.move();
	}
}
