/*
 * Paints a horizontal bar over a black box, filling value percent of its width. The fill is either
 * one flat colour or a blend from one colour on the left to another on the right. setLocation and
 * setSize set the box, and the two setColor overloads pick flat or blended mode. The bar starts
 * full, at value 100, and blended between the yellow and red defaults.
 */
package applicationPackage;

import javax.microedition.lcdui.Graphics;

public class Gauge {
  private int x;
  private int y;
  private int width;
  private int height;
  private int color1 = Constants.DEFAULT_COLOR1;
  private int color2 = Constants.DEFAULT_COLOR2;
  private boolean gradient = true;
  private boolean visible = true;
  private int value = 0;

  public Gauge() {
    setValue(100);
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

  public void setSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public void setColor(int color) {
    this.color1 = color;
    gradient = false;
  }

  public void setColor(int color1, int color2) {
    this.color1 = color1;
    this.color2 = color2;
    gradient = true;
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

  public void paint(Graphics g) {
    if (visible) {
      // Clear the gauge
      g.setColor(0);
      g.fillRect(x, y, width, height);
    
      if (gradient) {
        // Fill the gauge, blending from color1 on the left to color2 on the right
        for (int i = 0; i < (width * value / 100); i++) {
          // weight falls from width at column 0 to 0 at the last column. With width 100, column 0
          // is pure color1, column 99 is pure color2, and column 49 gets weight 100 * 50 / 99 =
          // 50, an even mix.
          int weight = width * ((width - 1) - i) / (width - 1);
          // Each channel is taken out of 0xRRGGBB by shifting and masking, then mixed in the ratio
          // weight to width - weight.
          int r = (((color1 >> 16) & 0xFF) * weight +
          ((color2 >> 16) & 0xFF) * (width - weight)) / width;
          int g1 = (((color1 >> 8) & 0xFF) * weight +
          ((color2 >> 8) & 0xFF) * (width - weight)) / width;
          int b = ((color1 & 0xFF) * weight +
          (color2 & 0xFF) * (width - weight)) / width;
        
          g.setColor((r << 16) | (g1 << 8) | b);
          g.setStrokeStyle(Graphics.SOLID);
          g.drawLine(x + i, y, x + i, y + height - 1);
        }
      } else {
        g.setColor(color1);
        g.fillRect(x, y, width * value / 100, height);
      }
    }
  }
}
