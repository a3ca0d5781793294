/*
 * Draws a row of up to five bonus images, and how many appear follows the value field. The
 * constructor loads the five images once from the Constants bonus paths. setLocation places the
 * row and paint draws it. The fifth image always sits at the left, and the fourth, third, second
 * and first images are added to its right as the value rises from 1 to 5.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BonusBar {
  private int x;
  private int y;

  private int value = 0;
  private boolean visible = true;

  private Image bonus1Image;
  private Image bonus2Image;
  private Image bonus3Image;
  private Image bonus4Image;
  private Image bonus5Image;

  public BonusBar() {
    setValue(0);

    bonus1Image = createImage(Constants.bonusBar1);
    bonus2Image = createImage(Constants.bonusBar2);
    bonus3Image = createImage(Constants.bonusBar3);
    bonus4Image = createImage(Constants.bonusBar4);
    bonus5Image = createImage(Constants.bonusBar5);
  }

  /**
   * If the resource can't be read, this prints the stack trace and returns null, so the matching
   * image field is left null.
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
   * Slot k sits at x + k * (w + 1), where w is the width of bonus1Image and each gap is one pixel:
   * with w = 10, a value of 3 draws bonus5, bonus4 and bonus3 at x, x + 11 and x + 22. A value
   * outside 1 to 5 draws nothing.
   */
  public void paint(Graphics g) {
    if (getValue() == 5) {
      g.drawImage(bonus5Image, x, y, 0);
      g.drawImage(bonus4Image, x + bonus1Image.getWidth()+1, y, 0);
      g.drawImage(bonus3Image, x + (2*bonus1Image.getWidth()+2), y, 0);
      g.drawImage(bonus2Image, x + (3*bonus1Image.getWidth()+3), y, 0);
      g.drawImage(bonus1Image, x + (4*bonus1Image.getWidth()+4), y, 0);
    }
    else if (getValue() == 4) {
      g.drawImage(bonus5Image, x, y, 0);
      g.drawImage(bonus4Image, x + bonus1Image.getWidth()+1, y, 0);
      g.drawImage(bonus3Image, x + (2*bonus1Image.getWidth()+2), y, 0);
      g.drawImage(bonus2Image, x + (3*bonus1Image.getWidth()+3), y, 0);
    }
    else if (getValue() == 3) {
      g.drawImage(bonus5Image, x, y, 0);
      g.drawImage(bonus4Image, x + bonus1Image.getWidth()+1, y, 0);
      g.drawImage(bonus3Image, x + (2*bonus1Image.getWidth()+2), y, 0);
    }
    else if (getValue() == 2) {
      g.drawImage(bonus5Image, x, y, 0);
      g.drawImage(bonus4Image, x + bonus1Image.getWidth()+1, y, 0);
    }
    else if (getValue() == 1) {
      g.drawImage(bonus5Image, x, y, 0);
    }

  }
}
