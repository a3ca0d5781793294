/*
 * Draws up to three copies of one health image side by side, one copy for each point of value. The
 * image is loaded once in the constructor, and value starts at 3.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HealthBar {
  private int x;
  private int y;

  private boolean visible = true;
  private Image image; 
  public int value = 0;

  public HealthBar() {  
    setValue(3);
    image = createImage(Constants.healthBar);
  }

  /**
   * If the resource can't be read, this prints the stack trace and returns null.
   */
  public Image createImage(String path) {
    Image image = null;
    try {
      image = Image.createImage(path);
    } catch (IOException ioe) {
      ioe.printStackTrace();
    }
    return image;
  }

  public void setLocation(int x, int y) {
    this.x = x;
    this.y = y;
  }

  public int getX() {
    return x;
  }

  public int getY() {
    return y;
  }

  public void setValue(int value) {
    this.value = value;
  }

  public int getValue() {
    return value;
  }

  public void setVisible(boolean visible) {
	  this.visible = visible;
  }

  public boolean getVisible() {
    return visible;
  }

  /**
   * The copies touch with no gap: for a 12-pixel-wide image and value 2, they sit at x and x + 12.
   * A value other than 1, 2 or 3 draws nothing.
   */
  public void paint(Graphics g) {
    if (getValue() == 3) {
      g.drawImage(image, x, y, 0);
      g.drawImage(image, x + image.getWidth(), y, 0);
      g.drawImage(image, x + (2*image.getWidth()), y, 0);
    }
    else if (getValue() == 2) {
      g.drawImage(image, x, y, 0);
      g.drawImage(image, x + image.getWidth(), y, 0);
    }
    else if (getValue() == 1) {
      g.drawImage(image, x, y, 0);
    }
  }
}
