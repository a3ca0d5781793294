/*
 * Stand-in for the com.jarbull.jbf game framework, which no registry serves: written from the
 * game's calls. The MIDlet base: the main menu, the pause menu and the game's lifecycle hooks.
 */
package com.jarbull.jbf;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public abstract class JBMIDlet extends MIDlet implements CommandListener {

	private static final String[] VOLUMES = {"LOW", "MEDIUM", "HIGH"};
	private static final String[] ON_OFF = {"ON", "OFF"};

	/**
	 * The Displayable the game plays on; b() sets it.
	 */
	protected Displayable a_2;

	private boolean menuShown, gameStarted;
	private final Command startCommand = new Command("Start", Command.SCREEN, 1);
	private final Command resumeCommand = new Command("Resume", Command.SCREEN, 1);
	private final Command restartCommand = new Command("Restart", Command.SCREEN, 2);
	private final Command exitCommand = new Command("Exit", Command.EXIT, 3);
	private ChoiceGroup volumeChoice, musicChoice, autofireChoice;

	/**
	 * Starts a new game.
	 */
	protected abstract void b();

	/**
	 * Pauses the game as the pause menu opens.
	 */
	protected abstract void c();

	/**
	 * Leaves the pause menu with "resume" or "restart".
	 */
	protected abstract void c(String command);

	/**
	 * Ends the game before the program exits.
	 */
	protected abstract void d();

	protected void startApp() {
		if (!menuShown) {
			menuShown = true;
			show(newMenu("Wings of War", "M2-", false, startCommand, null));
		}
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
		if (gameStarted) {
			gameStarted = false;
			d();
		}
	}

	public void openPauseMenu() {
		c();
		show(newMenu("Paused", "M3-", true, resumeCommand, restartCommand));
	}

	private Form newMenu(String title, String prefix, boolean withMusic, Command first, Command second) {
		Form form = new Form(title);
		volumeChoice = newChoice(form, "Volume", VOLUMES, prefix + "volume");
		musicChoice = withMusic ? newChoice(form, "Music", ON_OFF, prefix + "music") : null;
		autofireChoice = newChoice(form, "Autofire", ON_OFF, prefix + "autofire");
		form.addCommand(first);
		if (second != null)
			form.addCommand(second);
		form.addCommand(exitCommand);
		form.setCommandListener(this);
		return form;
	}

	private ChoiceGroup newChoice(Form form, String label, String[] values, String key) {
		ChoiceGroup choice = new ChoiceGroup(label, ChoiceGroup.EXCLUSIVE, values, null);
		String value = JBManager.getInstance().menuSettings.get(key);
		for (int i = 0; i < values.length; i++)
			if (values[i].equals(value))
				choice.setSelectedIndex(i, true);
		form.append(choice);
		return choice;
	}

	private void store(String prefix) {
		JBManager.getInstance().menuSettings.put(prefix + "volume", volumeChoice.getString(volumeChoice.getSelectedIndex()));
		JBManager.getInstance().menuSettings.put(prefix + "autofire", autofireChoice.getString(autofireChoice.getSelectedIndex()));
		if (musicChoice != null)
			JBManager.getInstance().menuSettings.put(prefix + "music", musicChoice.getString(musicChoice.getSelectedIndex()));
	}

	private void show(Displayable displayable) {
		Display.getDisplay(this).setCurrent(displayable);
	}

	public void commandAction(Command command, Displayable displayable) {
		if (command == startCommand) {
			store("M2-");
			store("M3-");
			gameStarted = true;
			b();
		}
		else if (command == resumeCommand || command == restartCommand) {
			store("M3-");
			c(command == resumeCommand ? "resume" : "restart");
			show(a_2);
		}
		else if (command == exitCommand) {
			destroyApp(true);
			notifyDestroyed();
		}
	}
}
