package domainPackage;

/**
 * Position and size of a unit on the 240 by 320 playfield, in pixels.
 */
public class Location {
	/**
	 * Doubles let steps smaller than a pixel add up over frames, while lcdui sprites take int
	 * positions.
	 */
	private double x;
	private double y;
	private double width;
	private double height;
	
	public Location(double x, double y, double width, double height){
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public double getX() {
		return(x);
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public double getY() {
		return(y);
	}
	
	public void setY(double y) {
		this.y = y;
	}
	
	public double getWidth() {
		return(width);
	}
	
	public double getHeight() {
		return(height);
	}
}
