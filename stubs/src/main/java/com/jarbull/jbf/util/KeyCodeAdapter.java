/*
 * Stand-in for the com.jarbull.jbf game framework, which no registry serves: written from the
 * game's calls. Maps the device's key codes to the codes the game reads.
 */
package com.jarbull.jbf.util;

public class KeyCodeAdapter {

	private static final KeyCodeAdapter instance = new KeyCodeAdapter();

	private KeyCodeAdapter() {
	}

	public static KeyCodeAdapter getInstance() {
		return instance;
	}

	/**
	 * Left soft key -6 gives -201, right soft key -7 gives -202, select -5 gives 225 and the
	 * digits 48 to 57 give 200 to 209; any other code is returned unchanged.
	 */
	public int adoptKeyCode(int keyCode) {
		if (keyCode == -6)
			return -201;
		if (keyCode == -7)
			return -202;
		if (keyCode == -5)
			return 225;
		if (keyCode >= 48 && keyCode <= 57)
			return keyCode + 152;
		return keyCode;
	}
}
