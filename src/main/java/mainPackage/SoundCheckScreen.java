/*
 * Asks whether to enable sound, then hands control to the story canvas. show makes this screen
 * current and starts a thread that polls every 50 ms until any key press sets finished. That
 * thread then starts the LevelCompleteCanvas built in the constructor, waits for it to end and
 * drops the reference. Only the YES soft key opens and plays music; every other key closes the
 * player.
 */
package mainPackage;

import applicationPackage.Constants;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBManager;
import com.jarbull.jbf.util.KeyCodeAdapter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SoundCheckScreen extends Canvas implements Runnable {

	private WingsofWar midlet;
	private LevelCompleteCanvas levelCompleteCanvas;

	private Thread thread;
	/**
	 * Set by keyPressed on the event thread and polled by the thread started in show.
	 */
	private volatile boolean finished = false;
	private Image enableSoundsImage, yesImage, noImage;
	
	public SoundCheckScreen(WingsofWar midlet){
		this.midlet = midlet;
		// Built in advance with left alignment, so its summary reads the level and score values at
		// this point.
		this.levelCompleteCanvas = new LevelCompleteCanvas(midlet, true, LevelCompleteCanvas.ALIGN__LEFT);
		setFullScreenMode(true);
		enableSoundsImage = JBManager.getInstance().getTextImage(Constants.stringEnableSounds, Constants.stringFontOyun);
		yesImage = JBManager.getInstance().getTextImage(Constants.stringYes, Constants.stringFontOyun);
		noImage = JBManager.getInstance().getTextImage(Constants.stringNo, Constants.stringFontOyun);
	}
	
	public void show(){
		Display.getDisplay(midlet).setCurrent(this);
		repaint();
		thread = new Thread(this);
		thread.start();
	}

	public void joinThread(){
		try {
			thread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	protected void keyPressed(int keyCode) {
		int adopted = KeyCodeAdapter.getInstance().adoptKeyCode(keyCode);
		switch (adopted)
		{
			case -201: // "YES" soft key
				MusicPlayer.getInstance().open();
				MusicPlayer.getInstance().playMusic();
				finished = true;
				break;
			case -202: // "NO" soft key
				MusicPlayer.getInstance().close();
				finished = true;
				break;
			// Any other key acts like NO.
			default:
				MusicPlayer.getInstance().close();
				finished = true;
				break;
		}
	}
	
	protected void paint(Graphics g){
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.drawImage(enableSoundsImage, getWidth()/2, getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
		g.drawImage(yesImage, 0, getHeight(), Graphics.BOTTOM | Graphics.LEFT);
		g.drawImage(noImage, getWidth(), getHeight(), Graphics.BOTTOM | Graphics.RIGHT);
		
	}
	
	public void run() {
		while (!finished){
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// start and join run on this screen's own thread, so this thread blocks until the story
		// canvas finishes while the event thread stays free.
		levelCompleteCanvas.start();
		levelCompleteCanvas.joinThread();
		levelCompleteCanvas = null;
	}

}
