/*
 * Models one projectile: the constructor picks damage, speed and sprite from a numeric fire type,
 * act gives the shot a default heading, and move advances its Location each frame and repositions
 * the sprite to match. Type 1 climbs up the screen as the player's shot, while enemy types 2 to 9
 * default to falling straight or diagonally. Headings 9 and 10 steer toward the UserPlane
 * singleton's center and keep their working values in fields between frames. move overrides
 * MovingUnit.move and gives headings 11 and 12 a different meaning than the base class.
 */
package domainPackage;

import applicationPackage.GameController;

public class Fire extends MovingUnit{
	//user fire type is 1, enemy fire types are 2 to 10
	private int fireType;
	/**
	 * Damage carried by the shot: the constructor sets it to 3 for type 1, 1 for type 8 and 2 for
	 * the other enemy types.
	 */
	private int attack;
	//speed is set as pixel/frame value
	
	//fields specific for enemy directed attack.
	private double distance;
	/**
	 * Absolute x and y gaps to the user plane's center and their straight-line length, all written
	 * by calculateRatioDelta and read by heading 9.
	 */
	private double deltaX;
	private double deltaY;
	/**
	 * Step sizes for heading 10, computed once on its first frame and reused afterwards so the
	 * shot keeps a straight course.
	 */
	private double directedDeltaX;
	private double directedDeltaY;
	/**
	 * Cleared by heading 10 once it has aimed, so the aim is taken a single time.
	 */
	private boolean firstFrame;
	/**
	 * Sign pattern for heading 10: 1 right and down, 2 left and down, 3 right and up, 4 left and
	 * up; 0 means no case matched and the shot stays put.
	 */
	private int quadrant;
	
	public Fire(int fireType){
		this.fireType = fireType;
		// Base damage of 1 (2 to the power 0), which the branches below scale; for example, type 1
		// gives 3*1 = 3.
		attack =(int) Math.pow(2, 0);
		
		// Only types 1 to 10 assign a sprite; any other type leaves it null, so the size lookup
		// further down requires one of these types.
		if(this.fireType == 1){
			setAttack(3*attack);
			setSpeed(14);
			sprite = setImageSprite(GameController.getInstance().userFire1);
		}
		if(this.fireType == 2){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(5);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		if(this.fireType == 3){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(5);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		if(this.fireType == 4){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(2);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		if(this.fireType == 5){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(2);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		if(this.fireType == 6){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(6);
			sprite = setImageSprite(GameController.getInstance().enemyfire1);
		}
		if(this.fireType == 7){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(5);
			sprite = setImageSprite(GameController.getInstance().enemyfire3);
		}
		if(this.fireType == 8){
			setAttack((int)Math.pow(2, 0)*attack);
			setSpeed(2);
			sprite = setImageSprite(GameController.getInstance().enemyfire2);
		}
		if(this.fireType == 9){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(6);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		if(this.fireType == 10){
			setAttack((int)Math.pow(2, 1)*attack);
			setSpeed(8);
			sprite = setImageSprite(GameController.getInstance().enemyfire4);
		}
		
		
		
		//calc fields.
		directedDeltaX = 0;
		directedDeltaY = 0;
		quadrant = 0;
		firstFrame = true;
		
		// Starts at the origin with the sprite's size, and setLocation moves the sprite there too;
		// direction 0 lets act choose the type's default heading.
		this.location = new Location(0.0,0.0,this.sprite.getWidth(), this.sprite.getHeight());
		setLocation(this.location, this.sprite);
		setDirection(0);
	}

	public int getFireType() {
		return fireType;
	}

	public void setFireType(int fireType) {
		this.fireType = fireType;
	}

	
	public int getAttack() {
		return attack;
	}

	public void setAttack(int attack) {
		this.attack = attack;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

	public int getSpeed() {
		return(speed);
	}
	
	public void setDeltaX(int deltaX) {
		this.deltaX = deltaX;
	}

	public double getDeltaX() {
		return(deltaX);
	}
	
	public void setDeltaY(int deltaY) {
		this.deltaY = deltaY;
	}

	public double getDeltaY() {
		return(deltaY);
	}
	
	/**
	 * Stores the absolute x and y gaps between this shot's top-left point and the plane sprite's
	 * center, then returns their Euclidean length (gaps of 30 and 40 give 50). The half sizes use
	 * integer division, so a width of 25 counts as 12.
	 */
	public double calculateRatioDelta(){
		this.deltaY = Math.abs(this.location.getY() - (UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight()/2));
		this.deltaX = Math.abs(this.location.getX() - (UserPlane.getInstance().getUnitSprite().getX()+UserPlane.getInstance().getUnitSprite().getWidth()/2));
		this.distance = Math.sqrt(this.deltaY*this.deltaY + this.deltaX*this.deltaX);
		
		return(distance); 
	}
	
	//x,y values calculated wrt the UserPlane's center xy coordinates.
	public double calculateDirectedFireX()
	{
		// Returns heading 10's horizontal step: 3*speed scaled by the share of the distance lying
		// along x. With gaps of 30 and 40 at speed 6, that is 3*6*30/50 = 10.8. The value is a
		// magnitude, and move adds the sign by quadrant. If the shot sits exactly on the plane's
		// center, both gaps are 0 and the double division yields NaN.
		double x; 
		double y;
		
		x = Math.abs(this.location.getX() - UserPlane.getInstance().getUnitSprite().getX() - UserPlane.getInstance().getUnitSprite().getWidth()/2);
		y = Math.abs(this.location.getY() - UserPlane.getInstance().getUnitSprite().getY() - UserPlane.getInstance().getUnitSprite().getHeight()/2);
		
		double ratio = Math.sqrt(y*y + x*x);
		double directedX = 3 * ((this.getSpeed()*x)/ratio);
		
		return(directedX); 
	}
	
	//x,y values calculated wrt the UserPlane's center xy coordinates.
	public double calculateDirectedFireY()
	{
		// Same as calculateDirectedFireX but with the y gap on top: for gaps 30 and 40 at speed 6
		// this gives 14.4. Together the two steps cover 3*speed = 18 pixels per frame.
		double x; 
		double y;
		
		x = Math.abs(this.location.getX() - UserPlane.getInstance().getUnitSprite().getX() - UserPlane.getInstance().getUnitSprite().getWidth()/2);
		y = Math.abs(this.location.getY() - UserPlane.getInstance().getUnitSprite().getY() - UserPlane.getInstance().getUnitSprite().getHeight()/2);
		
		double ratio = Math.sqrt(y*y + x*x);
		double directedY = 3 * ((this.getSpeed()*y)/ratio);
		
		return(directedY); 
	}
	
	public void move(){
		this.location = this.getLocation();
    	// Headings 1 to 8 step by speed on one or both axes, with y growing downward on screen.
    	// Headings 9 and 10 steer toward the user plane. Headings 11 and 12 go down one speed and
    	// sideways two.
    	switch(this.direction){
            case 0: {
                    this.location.setX(this.location.getX());
                    this.location.setY(this.location.getY());
                    break;
            }             
            
            case 1: {                   
                   this.location.setY(this.location.getY()- this.getSpeed());
                   break;
            }
            case 2: {
                    this.location.setY(this.location.getY()+ this.getSpeed());
                    break;
            }
            case 3: {
                    this.location.setX(this.location.getX()- this.getSpeed());
                    break;
            }
            case 4: {	
                    this.location.setX(this.location.getX()+ this.getSpeed());
                    break;
            }
            case 5: {
            	this.location.setY(this.location.getY()- this.getSpeed());
            	this.location.setX(this.location.getX()- this.getSpeed());       	
            	break;
            }
            case 6: {
            	this.location.setY(this.location.getY()- this.getSpeed());
            	this.location.setX(this.location.getX()+ this.getSpeed());       	
            	break;
            }
            case 7: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()- this.getSpeed());       	
            	break;
    	    }
            case 8: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()+ this.getSpeed());       	
            	break;
    	    }
            
            //follows the user plane, recalculating the direction every frame
            case 9: {
            	// The branches compare the plane's left edge with this x and its bottom edge with
            	// this y. While the shot is above that bottom edge it closes in on both axes, each
            	// step being 3*speed times the axis gap over the distance. Once below the edge, it
            	// only drops by 3*speed. If x equals the left edge or y equals the bottom, no
            	// branch matches and the shot holds still that frame.
            	if(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() && this.location.getY() < UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
            	{
            		this.location.setY(this.location.getY()+ 3 * ((this.getSpeed() * deltaY)/this.calculateRatioDelta()));
                    this.location.setX(this.location.getX()+ 3 * ((this.getSpeed() * deltaX)/this.calculateRatioDelta()));
            	}
            	else if(UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() && this.location.getY() < UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
            	{
            		this.location.setY(this.location.getY()+ 3 * ((this.getSpeed() * deltaY)/this.calculateRatioDelta()));
                    this.location.setX(this.location.getX()- 3 * ((this.getSpeed() * deltaX)/this.calculateRatioDelta()));
            	}
            	else if(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() && this.location.getY() > UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
            	{
            		this.location.setY(this.location.getY()+ 3 * this.getSpeed());
            	}
            	else if(UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() && this.location.getY() > UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
            	{
            		this.location.setY(this.location.getY()+ 3 * this.getSpeed());
            	}
            	
                // Heading 9 syncs the sprite itself and returns, skipping the shared sync after
                // the switch.
                this.setLocation(this.location, this.sprite);
            	return;        	
    	    }
            //aims once at the user plane on the first frame, then keeps that course
            case 10: {
            	// Step sizes and quadrant are fixed from the plane's position at this moment, so
            	// later plane movement does not bend the path.
            	if(this.firstFrame){
            		this.directedDeltaX = this.calculateDirectedFireX();
            		this.directedDeltaY = this.calculateDirectedFireY();
            		
                	// The quadrant test uses the plane's left and bottom edges, while the step
                	// sizes use its center; equal coordinates leave the quadrant at 0.
                	if(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() && this.location.getY() < UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
                	{
                		this.quadrant = 1;
                	}
                	else if(UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() && this.location.getY() < UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
                	{
                		this.quadrant = 2;
                	}
                	else if(UserPlane.getInstance().getUnitSprite().getX() > this.location.getX() && this.location.getY() > UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
                	{
                		this.quadrant = 3;
                	}
                	else if(UserPlane.getInstance().getUnitSprite().getX() < this.location.getX() && this.location.getY() > UserPlane.getInstance().getUnitSprite().getY()+UserPlane.getInstance().getUnitSprite().getHeight())
                	{
                		this.quadrant = 4;
                	}
                	
                	this.firstFrame = false;
            	}
            	
            	// Quadrants 1 and 2 move down and 3 and 4 move up; 1 and 3 move right and 2 and 4
            	// move left.
            	if(this.quadrant == 1){
            		this.location.setY(this.location.getY()+ this.directedDeltaY);
            		this.location.setX(this.location.getX()+ this.directedDeltaX);
            	}
            	if(this.quadrant == 2){
            		this.location.setY(this.location.getY()+ this.directedDeltaY);
            		this.location.setX(this.location.getX()- this.directedDeltaX);
            	}
            	if(this.quadrant == 3){
            		this.location.setY(this.location.getY()- this.directedDeltaY);
            		this.location.setX(this.location.getX()+ this.directedDeltaX);
            	}
            	if(this.quadrant == 4){
            		this.location.setY(this.location.getY()- this.directedDeltaY);
            		this.location.setX(this.location.getX()- this.directedDeltaX);
            	}
            	
            	
            	
            	break;
    	    }
            
            // At speed 5, heading 11 shifts x by minus 10 and y by plus 5 each frame.
            case 11: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()- 2*(this.getSpeed()));       	
            	break;
            }
            case 12: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()+ 2*(this.getSpeed()));       	
            	break;
    	    }
            // Any other heading returns without moving or resyncing the sprite.
            default:
            	return;
        }
    	this.setLocation(this.location, this.sprite);   	
	}
	
	/**
	 * A default heading is set only while the direction is still 0, so a heading a caller set
	 * beforehand is kept. Types outside 1 to 9 match no branch and are not moved by act.
	 */
	public void act(){
		if(this.fireType == 1){
			if(this.getDirection() == 0){
				this.setDirection(1);
			}
			this.move();
			return;
		}
		// Types 2 and 5 default to down-left (7), types 3 and 4 to down-right (8), and types 6 to
		// 9 to straight down (2).
		if(this.fireType == 2){
			if(this.getDirection() == 0){
				this.setDirection(7);
			}
			this.move();
			return;
		}
		if(this.fireType == 3){
			if(this.getDirection() == 0){
				this.setDirection(8);
			}
			this.move();
			return;
		}
		if(this.fireType == 4){
			if(this.getDirection() == 0){
				this.setDirection(8);
			}
			this.move();
			return;
		}
		if(this.fireType == 5){
			if(this.getDirection() == 0){
				this.setDirection(7);
			}
			this.move();
			return;
		}
		if(this.fireType == 6){
			if(this.getDirection() == 0){
				this.setDirection(2);
			}
			this.move();
			return;
		}
		if(this.fireType == 7){
			if(this.getDirection() == 0){
				this.setDirection(2);
			}
			this.move();
			return;
		}
		if(this.fireType == 8){
			if(this.getDirection() == 0){
				this.setDirection(2);
			}
			this.move();
			return;
		}
		if(this.fireType == 9){
			if(this.getDirection() == 0){
				this.setDirection(2);
			}
			this.move();
			return;
		}
		

	}
}
