/*
 * Stand-in for the com.jarbull.jbf game framework, which no registry serves: written from the
 * game's calls. Holds the menu settings and draws text into cached images.
 */
package com.jarbull.jbf;

import java.util.Hashtable;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class JBManager {

	private static final JBManager instance = new JBManager();

	/**
	 * The menus' choices: M2- keys from the main menu, M3- keys from the pause menu.
	 */
	public final Hashtable<String, String> menuSettings = new Hashtable<String, String>();
	private final Hashtable<String, Font> fonts = new Hashtable<String, Font>();
	private final Hashtable<String, Image> textImages = new Hashtable<String, Image>();

	private JBManager() {
		menuSettings.put("M2-volume", "HIGH");
		menuSettings.put("M2-autofire", "OFF");
		menuSettings.put("M3-volume", "HIGH");
		menuSettings.put("M3-autofire", "OFF");
		menuSettings.put("M3-music", "ON");
	}

	public static JBManager getInstance() {
		return instance;
	}

	private Font getFont(String fontName) {
		Font font = fonts.get(fontName);
		if (font == null) {
			if (fontName.equals("font-score"))
				font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
			else
				font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
			fonts.put(fontName, font);
		}
		return font;
	}

	/**
	 * Draws the text in the named font on an image just large enough for it, transparent around
	 * the letters; the image is kept until a "clearti" action.
	 */
	public Image getTextImage(String text, String fontName) {
		String key = fontName + "|" + text;
		Image textImage = textImages.get(key);
		if (textImage != null)
			return textImage;
		Font font = getFont(fontName);
		int width = Math.max(1, font.stringWidth(text));
		int height = font.getHeight();
		Image canvas = Image.createImage(width, height);
		Graphics g = canvas.getGraphics();
		g.setColor(0);
		g.fillRect(0, 0, width, height);
		g.setColor(0xFFFFFF);
		g.setFont(font);
		g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
		int[] rgb = new int[width * height];
		canvas.getRGB(rgb, 0, width, 0, 0, width, height);
		int color = fontName.equals("font-score") ? 0xFFFF00 : 0xFFFFFF;
		for (int i = 0; i < rgb.length; i++)
			rgb[i] = (rgb[i] & 0xFFFFFF) == 0 ? 0 : 0xFF000000 | color;
		textImage = Image.createRGBImage(rgb, width, height, true);
		textImages.put(key, textImage);
		return textImage;
	}

	public void clearFonts() {
		fonts.clear();
	}

	public void addAction(JBAction action) {
		if (action.name.equals("clearti"))
			textImages.clear();
	}
}
