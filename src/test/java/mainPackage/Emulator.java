package mainPackage;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

/**
 * Test helper: MicroEmulator's headless device in this JVM, and one WingsofWar MIDlet on it.
 */
public class Emulator {

	private static WingsofWar midlet;

	/**
	 * One device and MIDlet per JVM, shared by every test class.
	 */
	public static synchronized WingsofWar midlet() throws Exception {
		if (midlet == null) {
			Headless headless = new Headless();
			// The headless emulator's setup is private, so it is reached by reflection.
			Field field = Headless.class.getDeclaredField("emulator");
			field.setAccessible(true);
			List params = new ArrayList();
			params.add("--resizableDevice");
			// A 240 by 320 screen, the playfield's size.
			params.add("240");
			params.add("320");
			((Common) field.get(headless)).initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false), J2SEDevice.class);
			midlet = new WingsofWar();
			MIDletBridge.setCurrentMIDlet(midlet);
		}
		return midlet;
	}

	public static Displayable current() throws Exception {
		return Display.getDisplay(midlet()).getCurrent();
	}

	/**
	 * Waits up to 15 s for a screen of that class to be shown, and returns it.
	 */
	public static Displayable await(Class screen) throws Exception {
		// 300 polls of 50 ms make the 15 s.
		for (int i = 0; i < 300 && !screen.isInstance(current()); i++)
			Thread.sleep(50);
		if (!screen.isInstance(current()))
			throw new AssertionError("not shown: " + screen.getName() + ", current: " + current());
		// the display shows it on its event thread after naming it current
		Thread.sleep(200);
		return current();
	}

	/**
	 * Chooses the current screen's command of that label, as a soft key or menu would.
	 */
	public static void command(String label) throws Exception {
		Displayable displayable = current();
		// getCommands() is not public, so it is called by reflection; every command with the label
		// runs.
		Method getCommands = Displayable.class.getDeclaredMethod("getCommands");
		getCommands.setAccessible(true);
		Vector commands = (Vector) getCommands.invoke(displayable);
		for (int i = 0; i < commands.size(); i++) {
			Command command = (Command) commands.elementAt(i);
			if (command.getLabel().equals(label))
				MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess().commandAction(command, displayable);
		}
	}

	/**
	 * Presses and releases a key on the current screen, as the phone's keypad would.
	 */
	public static void key(int keyCode) throws Exception {
		// Pressed and released at once; a held key needs keyPressed alone.
		MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess().keyPressed(keyCode);
		MIDletBridge.getMIDletAccess(midlet()).getDisplayAccess().keyReleased(keyCode);
	}
}
