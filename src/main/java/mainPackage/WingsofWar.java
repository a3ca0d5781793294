/*
 * Links the platform lifecycle calls to the game's shared singletons. b resets environment,
 * collision and level state, refills and revives the user plane and creates the game canvas; c
 * frees fonts and images and stops music; c(String) applies stored menu settings for volume, music
 * and auto-fire, then resumes or fully rebuilds; d tears everything down. The static flags written
 * here are read by other game threads.
 */
package mainPackage;

import applicationPackage.CollisionHandler;
import applicationPackage.EnviromentGenerator;
import applicationPackage.GameController;
import applicationPackage.LevelCreator;
import applicationPackage.MusicPlayer;

import com.jarbull.jbf.JBAction;
import com.jarbull.jbf.JBMIDlet;
import com.jarbull.jbf.JBManager;

import domainPackage.UserPlane;

/**
 * Game MIDlet; b starts a game, c pauses it, c(String) resumes or restarts it and d ends it, and
 * the static flags share that lifecycle state with the game threads.
 */
public class WingsofWar extends JBMIDlet {

    /**
     * Static so other screens, such as LevelCompleteCanvas, can switch the display back to it.
     */
    static WingsofWarCanvas gameCanvas;
    public static boolean startApp;
    /**
     * Only pauseApp is volatile, since game threads poll it while these methods change it.
     */
    public static volatile boolean pauseApp;
    public static boolean restartApp;
    public static boolean isRunning;
    
    public WingsofWar(){
    	startApp = true;
    	pauseApp = false;
    	isRunning = false;
    }
    
    protected final void b(){
    	startApp = true;
    	pauseApp = false;
    	restartApp = false;
    	isRunning = true;
    	// Images are created before the plane and shadow are revived, since both rebuild their
    	// sprites from images.
    	GameController.getInstance().createDomainImages();
        EnviromentGenerator.getInstance().clearEnviromentIndexes();
        CollisionHandler.getInstance().clearCollisionHandlerIndexes();
        LevelCreator.setCurrentLevel(0);
        // Refills the smoke sprites that d empties.
        UserPlane.getInstance().fillSmokeImageVectors();
        UserPlane.getInstance().planeResurrect();
        GameController.getInstance().userShadow.shadowResurrect();
        try {
            gameCanvas = new WingsofWarCanvas(this);
            a_2 = gameCanvas;
        } catch (Exception e) {
        	e.printStackTrace();
		}
    }
    
    protected final void c(){
        // The flag is set first, and the 100 ms sleep gives game threads time to see it before
        // fonts and images are freed.
        pauseApp = true;
        try {
            Thread.sleep(100);
            
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JBManager.getInstance().clearFonts();
        Runtime.getRuntime().gc();
        GameController.getInstance().clearDomainImages();
        if (MusicPlayer.getInstance().isPlaying()){
        	MusicPlayer.getInstance().stopMusic();
        }
    }
    
    protected final void c(String command){
    	// LOW gives volume 33, MEDIUM 66, and any other stored value 100.
    	String vol = JBManager.getInstance().menuSettings.get("M3-volume");
    	if (vol.equals("LOW"))
    		MusicPlayer.getInstance().setVolume(33);
    	else if (vol.equals("MEDIUM"))
    		MusicPlayer.getInstance().setVolume(66);
    	else
    		MusicPlayer.getInstance().setVolume(100);
    	
    	if (JBManager.getInstance().menuSettings.get("M3-music").equals("ON")){
    		MusicPlayer.getInstance().open();
    		MusicPlayer.getInstance().playMusic();
    	}
    	else
    		MusicPlayer.getInstance().close();
    	
    	if (JBManager.getInstance().menuSettings.get("M3-autofire").equals("ON"))
    		WingsofWarProcessor.autoFireTime = true;
    	else
    		WingsofWarProcessor.autoFireTime = false;
    	    	
    	// A restart clears every layer, manager and image, rebuilds domain images, revives the
    	// plane and shadow, sets the flags with pauseApp cleared last, and only then
    	// re-initializes the processor.
    	if (command.equals("restart")){
        	gameCanvas.clearLayers();
            gameCanvas.clearManagers();
            CollisionHandler.getInstance().clearCollisionHandlerIndexes();
            EnviromentGenerator.getInstance().clearEnviromentIndexes();
            GameController.getInstance().clearDomainImages();
            GameController.getInstance().clearConstantDomainImages();
            GameController.getInstance().clearBackGrounds();
            JBManager.getInstance().clearFonts();
            JBManager.getInstance().addAction(new JBAction(gameCanvas, "clearti"));
        	GameController.getInstance().createDomainImages();
            LevelCreator.setCurrentLevel(0);
            UserPlane.getInstance().planeResurrect();
            GameController.getInstance().userShadow.shadowResurrect();
    		Runtime.getRuntime().gc();
    		restartApp = true;
    		isRunning = true;
    		pauseApp = false;
    		gameCanvas.initializeProcessor();
    	}
    	else{
    		// Resuming recreates the images freed by c and waits 100 ms before clearing pauseApp,
    		// so threads continue only once the images exist.
    		GameController.getInstance().createDomainImages();
    		Runtime.getRuntime().gc();
            try {
                Thread.sleep(100);
                
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            pauseApp = false;
    	}
    }
    
    protected final void d() {
        // The flags are cleared before cleanup so running loops can stop while resources are
        // released.
        startApp = false;
        isRunning = false;
        Runtime.getRuntime().gc();
        gameCanvas.clearLayers();
        gameCanvas.clearManagers();
        CollisionHandler.getInstance().clearCollisionHandlerIndexes();
        EnviromentGenerator.getInstance().clearEnviromentIndexes();
        GameController.getInstance().clearDomainImages();
        GameController.getInstance().clearConstantDomainImages();
        GameController.getInstance().clearBackGrounds();
        // Empties the smoke vector; a later b call refills it.
        UserPlane.getInstance().removeSmokeImageVectors();
        JBManager.getInstance().clearFonts();
        JBManager.getInstance().addAction(new JBAction(gameCanvas, "clearti"));
        Runtime.getRuntime().gc();
        try {
            Thread.sleep(250);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
