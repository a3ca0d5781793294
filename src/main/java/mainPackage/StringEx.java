package mainPackage;

import java.util.Vector;

/**
 * String helpers that CLDC lacks.
 */
public class StringEx {

	/**
	 * Returns the pieces between separators; a trailing empty piece is dropped.
	 */
	public static String[] split(String text, String separator) {
		Vector pieces = new Vector();
		int start = 0, end;
		while ((end = text.indexOf(separator, start)) >= 0) {
			pieces.addElement(text.substring(start, end));
			start = end + separator.length();
		}
		// Empty text gives an empty array; "a,,b," gives a, an empty piece, then b.
		if (start < text.length())
			pieces.addElement(text.substring(start));
		String[] result = new String[pieces.size()];
		pieces.copyInto(result);
		return result;
	}
}
