/*
 * Builds a ground enemy from a numeric type. The constructor sets defence, score, speed, firing
 * interval and sprite, starts Plane's ammo timer, and places the unit at the origin. act then
 * moves it on each call through MovingUnit.move: type 1 drifts down-left and every other type
 * moves straight down.
 */
package domainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.GameController;

public class GroundUnit extends Plane{

	private int enemyType;
	/**
	 * Score returned by getPoints: it starts at 0 and each type branch adds 25, so types 1 to 13
	 * all give 25.
	 */
	private int points;
	
	public GroundUnit(int enemyType) {
		this.enemyType = enemyType;
		// Types differ only in defence (3, 5 or 7), firing interval in milliseconds (1250, 1750 or
		// 2500) and sprite. Type 8 alone gets a plain one-frame sprite instead of the animation
		// from CollisionHandler.
		if(this.enemyType == 1){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1750);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit1);
		}
		if(this.enemyType == 2){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1750);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit2);
		}
		if(this.enemyType == 3){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1750);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit3);
		}
		if(this.enemyType == 4){
			this.setDefense(5);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1750);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit4);
		}
		if(this.enemyType == 5){
			this.setDefense(7);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1750);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit5);
		}
		if(this.enemyType == 6){
			this.setDefense(7);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(2500);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit6);
		}
		if(this.enemyType == 7){
			this.setDefense(7);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(2500);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit7);
		}
		if(this.enemyType == 8){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1250);
			sprite = this.setImageSprite(GameController.getInstance().groundUnit8);
		}
		if(this.enemyType == 9){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1250);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit9);
		}
		if(this.enemyType == 10){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1250);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit10);
		}
		if(this.enemyType == 11){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(2500);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit11);
		}
		if(this.enemyType == 12){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(2500);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit12);
		}
		
		if(this.enemyType == 13){
			this.setDefense(3);
			points+=25;
			setSpeed(2);
			this.setAmmoAmount(1250);
			sprite = CollisionHandler.getInstance().setGroundUnitFireAnimationSprite(GameController.getInstance().groundUnit13);
		}

		// startAmmoTimer reads the ammo amount as the Timer period, so it must follow the
		// branches. A type outside 1 to 13 leaves that period at 0, which java.util.Timer rejects,
		// and also leaves the sprite null.
		this.startAmmoTimer();
		
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(0);
		// With health 0, decreaseDefence never spends a life, and isDead, which needs health 1,
		// stays false unless health is set again.
		setHealth(0);
	}
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return(speed);
	}
	
	public int getPoints() {
		return(points);
	}
	
	public int getEnemyType() {
		return(enemyType);
	}
	
	public void setEnemyType(int enemyType) {
		this.enemyType = enemyType;
	}
	
	/**
	 * The heading is reset on every call, so any direction set from outside is overwritten before
	 * the unit moves at speed 2.
	 */
	public void act(){
		if(enemyType == 1){
			setDirection(7);
			this.move();
		}
		else{
			setDirection(2);
			this.move();
		}
	}

}
