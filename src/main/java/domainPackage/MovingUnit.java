/*
 * Holds the position, speed, heading, image and sprite shared by the moving game objects, and
 * moves the position one step per call according to a numeric heading. setLocation is where the
 * Location's coordinates are copied onto the sprite, so move calls it after each change to keep
 * drawing and position in step. Subclasses such as Fire and Plane must assign the sprite and
 * Location before move is used.
 */
package domainPackage;

import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class MovingUnit {
	/**
	 * Null until a subclass assigns one; move changes this object in place rather than replacing
	 * it.
	 */
	protected Location location;
	protected int speed;
	/**
	 * Heading code read by move; 0 means no movement.
	 */
	protected int direction;
	protected Image image = null;
	protected Sprite sprite = null;
	
    public MovingUnit(){
    	location = null;
    	direction = 0;
    	speed = 0;
    }
	
	public void setSpeed(int speed) {
		this.speed = speed;
	}
	
	public int getSpeed() {
		return(speed);
	}
	
	public Image getUnitImage() {
		return(image);
	}
	
	public void setUnitImage(Image image) {
		this.image = image;
	}
	
	public void setUnitSprite(Sprite sprite) {
		this.sprite = sprite;
	}
	
	public Sprite getUnitSprite() {
		return(sprite);
	}
	
	
	public void setDirection(int direction) {
		this.direction = direction;
	}
	
	public int getDirection() {
		return(direction);
	}
	
	/**
	 * Keeps the given Location by reference and truncates its coordinates to ints for the sprite,
	 * so an x of 10.8 is drawn at 10.
	 */
	public void setLocation(Location location, Sprite sprite) {
		this.location = location;
		sprite.setPosition((int)location.getX(), (int)location.getY());
	}
	
	public Location getLocation() {
		return(this.location);
	}
	
	/**
	 * Loads an image resource. On IOException the stack trace is printed and the previously held
	 * image, null at first, is returned.
	 */
	public Image createImage(String imageName) {
		try {
			image = Image.createImage(imageName);			
		} catch(IOException e) {
			e.printStackTrace();
		}
		return(image);
	}
	
	/**
	 * Wraps the whole image as a single sprite frame, records both the image and the sprite on
	 * this unit, and returns the new sprite.
	 */
	public Sprite setImageSprite(Image image){
		this.image = image;
		sprite = new Sprite(image, image.getWidth(), image.getHeight()); 
		return(this.sprite);
	}
	
	public void move(){
		this.location = this.getLocation();
    	// Headings 1 to 4 move up, down, left and right; 5 to 8 move diagonally (up-left,
    	// up-right, down-left, down-right) by speed on each axis. Headings 11 and 12 go down two
    	// speeds and sideways one, 13 and 14 go down one and sideways two, and 15 goes up one and
    	// left two. Any other value, including 9 and 10, matches no case and leaves both position
    	// and sprite untouched.
    	switch(this.direction){
            case 0: {
                    this.location.setX(this.location.getX());
                    this.location.setY(this.location.getY());
                    setLocation(this.location, this.sprite);
                    break;
            }             
            
            case 1: {                   
                   this.location.setY(this.location.getY()- this.getSpeed());
                   setLocation(this.location, this.sprite);
                   break;
            }
            case 2: {
                    this.location.setY(this.location.getY()+ this.getSpeed());
                    setLocation(this.location, this.sprite);
                    break;
            }
            case 3: {
                    this.location.setX(this.location.getX()- this.getSpeed());
                    setLocation(this.location, this.sprite);
                    break;
            }
            case 4: {	
                    this.location.setX(this.location.getX()+ this.getSpeed());
                    setLocation(this.location, this.sprite);
                    break;
            }
            case 5: {
            	this.location.setY(this.location.getY()- this.getSpeed());
            	this.location.setX(this.location.getX()- this.getSpeed());       	
            	setLocation(this.location, this.sprite);
            	break;
            }
            case 6: {
            	this.location.setY(this.location.getY()- this.getSpeed());
            	this.location.setX(this.location.getX()+ this.getSpeed());       	
            	setLocation(this.location, this.sprite);
            	break;
            }
            case 7: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()- this.getSpeed());       	
            	setLocation(this.location, this.sprite);
            	break;
    	    }
            case 8: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()+ this.getSpeed());       	
            	setLocation(this.location, this.sprite);
            	break;
    	    }
            case 11: {
            	// At speed 2, heading 11 shifts x by minus 2 and y by plus 4 per call.
            	this.location.setY(this.location.getY()+ 2*this.getSpeed());
            	this.location.setX(this.location.getX()- this.getSpeed());       	
            	setLocation(this.location, this.sprite);
            	break;
            }
            case 12: {
            	this.location.setY(this.location.getY()+ 2*this.getSpeed());
        	    this.location.setX(this.location.getX()+ this.getSpeed());       	
        	    setLocation(this.location, this.sprite);
        	    break;
            }
            case 13: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
            	this.location.setX(this.location.getX()- 2*(this.getSpeed()));       	
            	setLocation(this.location, this.sprite);
            	break;
            } 
            case 14: {
            	this.location.setY(this.location.getY()+ this.getSpeed());
        	    this.location.setX(this.location.getX()+ 2*(this.getSpeed()));       	
        	    setLocation(this.location, this.sprite);
        	    break;
            }
            case 15: {
            	this.location.setY(this.location.getY()- this.getSpeed());
            	this.location.setX(this.location.getX()- 2*(this.getSpeed()));       	
            	setLocation(this.location, this.sprite);
            	break;
            } 
        }
    	
    }
}
