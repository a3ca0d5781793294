package mainPackage;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Image;

/**
 * Loads each image once and keeps it in a buffer until the buffer is cleared.
 */
public class ImageHandler {

	private static final ImageHandler instance = new ImageHandler();
	private Hashtable imageBuffer = new Hashtable();

	private ImageHandler() {
	}

	public static ImageHandler getInstance() {
		return instance;
	}

	/**
	 * Returns null when the image cannot be read.
	 */
	public Image getImage(String path) {
		// Keyed by path, so each image loads once; a failed load stores nothing and is retried on
		// the next call.
		Image image = (Image) imageBuffer.get(path);
		if (image == null) {
			try {
				image = Image.createImage(path);
				imageBuffer.put(path, image);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return image;
	}

	/**
	 * Dropped images reload on their next getImage call.
	 */
	public void clearImageBuffer() {
		imageBuffer.clear();
	}
}
