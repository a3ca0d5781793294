/*
 * Shows a full-screen canvas in one of two modes chosen by WingsofWarCanvas.startScreen: a story
 * crawl whose word images scroll up inside a clipped text area, or a level-complete summary with
 * mission, score and press-key lines. The constructor renders each word of STORY_TEXT to an image
 * and lays them all out once, then builds the summary images. start makes the canvas current and
 * runs a 50 ms repaint loop until a key press sets finished. keyPressed rebuilds the game's
 * backgrounds and layers, then passDeterminedLevel resets shared flags and switches the display
 * back to the game canvas.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.Constants;
import applicationPackage.ExplosionBossTimer;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;

import com.jarbull.jbf.JBAction;
import com.jarbull.jbf.JBManager;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public class LevelCompleteCanvas extends GameCanvas implements Runnable {

	/**
	 * Alignment codes read by layoutText; any value other than center, right or justify leaves
	 * lines left-aligned.
	 */
	public static final byte ALIGN__LEFT = 0;
	public static final byte ALIGN__CENTER = 1;
	public static final byte ALIGN__RIGHT = 2;
	public static final byte ALIGN__JUSTIFY = 3;
	
	private WingsofWar midlet;

	private Thread thread;
	private byte alignment;
	/**
	 * Saves the caller's clip in paint so it can be restored after drawing the text area.
	 */
	private int[] clipState;

	/**
	 * Written by keyPressed on the event thread and read by the repaint loop in run on another
	 * thread.
	 */
	private volatile boolean finished = false;
	
	private final Image textImages[];
	private final Image spaceImage, backgroundImage, skipImage;
	private int[][] textPositions;
	/**
	 * Starts at the bottom of the text area and drops by one on each story paint, which moves
	 * every word upward.
	 */
	private int textY;
	private int screenWidth;
	private int screenHeight;
	/**
	 * acceptKeys turns false on the first key press and is never set back, so only one transition
	 * runs.
	 */
	private boolean transitioning, acceptKeys;
	private Image pressKeyImage;
	private Image missionImage, scoreImage;
	
	public LevelCompleteCanvas(WingsofWar midlet, boolean suppressKeyEvent, byte align) {
		super(false);
		setFullScreenMode(true);
		this.midlet = midlet;
		alignment = align;
		screenWidth = getWidth();
		screenHeight = getHeight();
		textY = Constants.STORY_TEXT_AREA__Y + Constants.STORY_TEXT_AREA__HEIGHT;
		clipState = new int[4];
		transitioning = false;
		acceptKeys = true;
		// Tokens equal to "<br>" leave a null in textImages, which layoutText treats as a line
		// break.
		String[] strings = StringEx.split(Constants.STORY_TEXT, " ");
		
		textImages = new Image[strings.length];
		for (int i=textImages.length-1; i >= 0; i--){
				if (!strings[i].equals("<br>")) 
					textImages[i] = JBManager.getInstance().getTextImage(strings[i], Constants.stringFontOyun);
		} 
		textPositions = new int[strings.length][2];
		// The space image's width is the gap between words and its height is the line height.
		spaceImage = JBManager.getInstance().getTextImage(" ", Constants.stringFontOyun);	
		skipImage = JBManager.getInstance().getTextImage("Skip", Constants.stringFontOyun);
		backgroundImage = ImageHandler.getInstance().getImage("/res/backgroundBoard.png");
		layoutText();
		JBManager.getInstance().addAction(new JBAction(this, "clearti"));
		JBManager.getInstance().clearFonts();
		ImageHandler.getInstance().clearImageBuffer();
		// The level number and score are read here, so the summary shows their values at the
		// moment this canvas is constructed.
		missionImage = JBManager.getInstance().getTextImage(Constants.stringLevelPass1 + LevelCreator.getCurrentLevel() + Constants.stringLevelPass2, Constants.stringFontOyun);
		scoreImage = JBManager.getInstance().getTextImage(Constants.stringTotalScore1 + CollisionHandler.getInstance().scorePoint + Constants.stringTotalScore2, Constants.stringFontOyun);
		pressKeyImage = JBManager.getInstance().getTextImage(Constants.stringPressAnyKey1, Constants.stringFontOyun);
	}

	/**
	 * Word-wraps textImages into the story text area's width and stores each word's x and y offsets;
	 * breaks are marked with -1, -1 so paint skips them.
	 */
	private void layoutText(){
		int currentX = 0, lineStartIndex = 0, alignOffset, Y = 0, remainder, extraPixel, i, j, k, l;
		for (i=0; i < textImages.length; i++){
			// A null entry ends the line: the words since lineStartIndex are aligned, and Y moves
			// down one line.
			if (textImages[i] == null){ // new line insertion
				switch (alignment){
				case ALIGN__CENTER:
					// currentX includes a trailing gap after the last word, so adding one space
					// back gives the free width: area 200, words 50 and 60, space 5 gives currentX
					// 120, free 85 and a centre offset of 42.
					alignOffset = (Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth())/2;
					for (j=lineStartIndex; j < i; j++)
						textPositions[j][0] += alignOffset;
					break;
				case ALIGN__RIGHT:
					alignOffset = Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth();
					for (j=lineStartIndex; j < i; j++)
						textPositions[j][0] += alignOffset;
					break;
				default:
					break;
				}
				textPositions[i][0] = -1;
				textPositions[i][1] = -1;
				lineStartIndex = i+1;
				Y += spaceImage.getHeight();
				currentX = 0;
			}
			else if (currentX + textImages[i].getWidth() < Constants.STORY_TEXT_AREA__WIDTH){
				textPositions[i][0] = currentX;
				textPositions[i][1] = Y;
				currentX += textImages[i].getWidth() + spaceImage.getWidth();
			}
			else{
				// The word does not fit: the finished line is aligned, then the word starts the
				// next line at x 0.
				switch (alignment){
				case ALIGN__CENTER:
					alignOffset = (Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth())/2;
					for (j=lineStartIndex; j < i; j++)
						textPositions[j][0] += alignOffset;
					break;
				case ALIGN__RIGHT:
					alignOffset = Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth();
					for (j=lineStartIndex; j < i; j++)
						textPositions[j][0] += alignOffset;
					break;
				case ALIGN__JUSTIFY:
					try{
						// The divisor is the number of gaps, words on the line minus one; a
						// one-word line divides by zero, which the catch turns into no shift. With
						// free width 85 and three words, 85 / 2 = 42 remainder 1, so the first gap
						// gets 43 and the second 42.
						alignOffset = (Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth())/(i - lineStartIndex-1);
						// The remainder gives one extra pixel to as many of the first gaps.
						remainder = (Constants.STORY_TEXT_AREA__WIDTH - currentX + spaceImage.getWidth())%(i - lineStartIndex-1);
					}catch (Exception ex) {
						alignOffset = 0;
						remainder = 0;
					}
					// each gap widens all following words, spreading the remainder over the first gaps
					for (j=lineStartIndex + 1; j < i ; j++ ){
						if ((remainder--) > 0)
							extraPixel = 1;
						else
							extraPixel = 0;
						k = alignOffset + extraPixel;
						for (l = j; l < i ; l++)
							textPositions[l][0] += k;
					}
					break;
				default:
					break;
				
				}

				Y += spaceImage.getHeight();
				textPositions[i][0] = 0;
				textPositions[i][1] = Y;
				currentX = textImages[i].getWidth() + spaceImage.getWidth();
				// Unlike a break, the wrapping word itself begins the new line. The last line is
				// never aligned, since alignment runs only at a break or a wrap.
				lineStartIndex = i;
			}
		}
	}
	
	public void start(){
		// The canvas is shown before the repaint thread starts; joinThread then blocks its caller
		// until run returns.
		Display.getDisplay(midlet).setCurrent(this);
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

	public void paint(Graphics g) {
		if (WingsofWarCanvas.startScreen){
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			// If the background image is null, only a loading notice is drawn and the text is
			// skipped.
			if (backgroundImage == null){
				g.setColor(0x00FFFFFF);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.setColor(0);
				g.drawString("Loading...", screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
				return;
			}
			else{
				g.setColor(0x00FFFFFF);
				g.fillRect(0, 0, screenWidth, screenHeight);
				g.drawImage(backgroundImage, screenWidth/2, screenHeight/2, Graphics.VCENTER | Graphics.HCENTER);
			}
			clipState[0] = g.getClipX();
			clipState[1] = g.getClipY();
			clipState[2] = g.getClipWidth();
			clipState[3] = g.getClipHeight();

			// Limits drawing to the story text area; the previous clip is restored afterwards.
			g.setClip(Constants.STORY_TEXT_AREA__X, Constants.STORY_TEXT_AREA__Y, Constants.STORY_TEXT_AREA__WIDTH, Constants.STORY_TEXT_AREA__HEIGHT);
			
			for (int i= textImages.length-1; i >= 0; i--){
				// Draws only words whose y falls between the area's bottom and one line above
				// its top.
				if (textY + textPositions[i][1] <= Constants.STORY_TEXT_AREA__Y + Constants.STORY_TEXT_AREA__HEIGHT && textY + textPositions[i][1] >= Constants.STORY_TEXT_AREA__Y - textImages[0].getHeight())
					if (textPositions[i][0] >= 0)
						g.drawImage(textImages[i], 
							Constants.STORY_TEXT_AREA__X + textPositions[i][0], 
							textY + textPositions[i][1], 
							Graphics.TOP | Graphics.LEFT);
			}
			g.setClip(clipState[0], clipState[1], clipState[2], clipState[3]);
			g.drawImage(skipImage, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
			
			// The text moves up one pixel per painted frame, with at most one repaint every 50 ms
			// from run.
			textY--;
		}
		else{
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			// All three summary lines share an x taken from the mission image's width, 120 - w/2 -
			// 40, so a 100 px mission line starts at x 30; the lines are 40 px apart vertically.
			g.drawImage(missionImage, 120 - (missionImage.getWidth()/2) - 40, 160 - (missionImage.getHeight()/2) - 40, Graphics.LEFT | Graphics.TOP);
			g.drawImage(scoreImage, 120 - (missionImage.getWidth()/2) - 40, 160 - (missionImage.getHeight()/2), Graphics.LEFT | Graphics.TOP);
			g.drawImage(pressKeyImage, 120 - (missionImage.getWidth()/2) - 40, 160 - (missionImage.getHeight()/2) + 40, Graphics.LEFT | Graphics.TOP);
		}
		Runtime.getRuntime().gc();
	}
	
	public void passDeterminedLevel(){
		WingsofWarCanvas.bossDead = false;
		WingsofWarCanvas.sameLevel = false;
		// Coming from the story screen resets the level index to 0; a real level completion keeps
		// it.
		if (WingsofWarCanvas.startScreen) WingsofWarCanvas.currentLevel = 0;
		WingsofWarCanvas.startScreen = false;//SAKIN
		WingsofWar.restartApp = false;//SAKIN
		ExplosionBossTimer.explosionFinished = false;
        ExplosionBossTimer.explosionStarted = false;
        GameController.getInstance().userShadow.shadowResurrect();
        CollisionHandler.getInstance().userDead = false;
        // The display returns to the game canvas only after the flags above are reset.
        Display.getDisplay(midlet).setCurrent(WingsofWar.gameCanvas);
        WingsofWarProcessor.playerLockCounter = 0;
        WingsofWarProcessor.playerLock = true;		
	}
	
	/**
	 * Runs on the event thread and blocks it through both sleeps, at least 6 s in all, while the
	 * game's images are cleared and then rebuilt.
	 */
	protected void keyPressed(int keyCode) {
		if (acceptKeys){
			acceptKeys = false;
			if (transitioning)
				return;
			transitioning = true;
			JBManager.getInstance().addAction(new JBAction(WingsofWar.gameCanvas, "clearti"));
			JBManager.getInstance().clearFonts();
			WingsofWar.gameCanvas.clearLayers();
			GameController.getInstance().clearBackGrounds();
			GameController.getInstance().clearConstantDomainImages();
			try {
				Thread.sleep(1000 + WingsofWarCanvas.clearLayersTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			GameController.getInstance().createBackGroundBoards();
			GameController.getInstance().createConstantDomainImages();
			try {
				Thread.sleep(5000 + WingsofWarCanvas.createLayersTime);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
	        WingsofWar.gameCanvas.createLayers();	
	        // Setting finished ends the repaint loop, which releases any thread waiting in
	        // joinThread.
	        finished = true;
	        passDeterminedLevel();
			transitioning = false;
		}
	}
	
	public void run() {
		while (!finished){
			repaint();
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
