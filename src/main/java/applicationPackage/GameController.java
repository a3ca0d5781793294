/*
 * Keeps every enemy, fire, bonus and cloud list of a running game, the LayerManagers that hold
 * their sprites, and the images loaded for the current level, all in one shared instance. Which
 * boss and ground-unit images and which background board get loaded depends on whether the current
 * level number from LevelCreator is even or odd, so those loaders must run after the level is set.
 * The generate methods create units and Fire objects, append their sprites to the matching
 * LayerManager and place them. generateFireAll turns units' ammo flags into enemy fire.
 * actEnemyLifeCycle moves everything one step and removes whatever has left the screen bounds.
 * Counters for spawn timing, cloud timing and the boss firing phase are kept in fields between
 * calls.
 */
package applicationPackage;

import domainPackage.BonusList;
import domainPackage.BossPlane;
import domainPackage.BossPlaneList;
import domainPackage.Cloud;
import domainPackage.CloudList;
import domainPackage.EnemyPlane;
import domainPackage.EnemyPlaneList;
import domainPackage.Fire;
import domainPackage.FireList;
import domainPackage.GroundUnit;
import domainPackage.GroundUnitList;
import domainPackage.Location;
import domainPackage.UserShadow;

import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;

public class GameController{
	/**
	 * Shots fired by the player. In this class they are only advanced and removed, in
	 * actEnemyLifeCycle, and their sprites go to managerUserFire.
	 */
	public FireList UserFireList;
	/**
	 * Shots from ground units, enemy planes and bosses. generateGroundFire, generateEnemyFire and
	 * generateBossFire fill this list, and each of those sprites is appended to managerEnemyFire.
	 */
	public FireList EnemyFireList;
	public EnemyPlaneList enemyPlaneList;
	public GroundUnitList groundUnitList;
	public BossPlaneList bossPlaneList;
	public BonusList bonusList;
	public CloudList cloudListFirstLayer;
	public CloudList cloudListSecondLayer;
	/**
	 * Each unit category has its own LayerManager. A sprite is appended when the unit is created
	 * here and removed when the unit leaves the screen in actEnemyLifeCycle. Clouds are never
	 * appended to any of these managers.
	 */
	public LayerManager managerEnemyFire;
	public LayerManager managerUserFire;
	public LayerManager managerEnemyPlane;
	public LayerManager managerGroundPlane;
	public LayerManager managerBossPlane;
	public LayerManager managerBonusPlane;
	/**
	 * Tick counters for generateEnemyPlanes and the two cloud generators. Each call adds one, and
	 * a spawn happens when the counter reaches a multiple of the period.
	 */
	private int enemySpawnCounter,firstLayerCloudCounter,secondLayerCloudCounter;
	/**
	 * Scratch references reused by generateEnemyPlanes. Each new plane overwrites them, so they
	 * only point at the last plane spawned.
	 */
	public EnemyPlane enemy;
	public GroundUnit ground;
	public Location enemyLoc;
	public Location groundLoc;
	/**
	 * Scratch location that the fire generators overwrite for every Fire they place.
	 */
	public Location fireLoc;
	/**
	 * Boss firing phase, shared by all bosses and both boss types. It alternates 1, 2, 1, 2 across
	 * generateBossFire calls, starting at 1.
	 */
	private int bossFireStep;
	
	public UserShadow userShadow;
	
	public Image enemyfire1,enemyfire2,enemyfire3,enemyfire4;
	public Image userFire1;
	public Image enemyPlane1,enemyPlane2,enemyPlane3,enemyPlane4,enemyPlane5;
	public Image groundUnit1,groundUnit2,groundUnit3,groundUnit4,groundUnit5,groundUnit6,
	groundUnit7,groundUnit8,groundUnit9,groundUnit10,groundUnit11,groundUnit12,groundUnit13;
	public Image bossUnit1,bossUnit2;
	public Image bonusImage1;
	public Image barImage1;
	public Image cloudImage, shadowImage, smokeImage, fireImage;
	public Image imageGroundUnitBoard1,imageGroundUnitBoard2;
	
	
	//Singleton pattern
    private static  class SingletonHolder
    {
        /**
         * Holder-class idiom: INSTANCE is built the first time getInstance touches
         * SingletonHolder, and JVM class initialisation ensures only one instance is created.
         */
        private final static GameController INSTANCE=
        	new GameController();
    }
    
    public static GameController getInstance(){
    	return SingletonHolder.INSTANCE;
    }
    
    /**
     * Builds empty lists and managers and starts the counters. Image fields are set to null, so
     * nothing is loaded until the create methods are called.
     */
    private GameController(){
    	UserFireList = new FireList();
    	EnemyFireList = new FireList();
    	enemyPlaneList = new EnemyPlaneList();
    	groundUnitList = new GroundUnitList();
    	bossPlaneList = new BossPlaneList();
    	bonusList = new BonusList();
    	cloudListFirstLayer = new CloudList();
    	cloudListSecondLayer = new CloudList();
    	enemySpawnCounter = 0;
    	firstLayerCloudCounter = 0;
    	secondLayerCloudCounter = 0;
    	bossFireStep = 1;
    	managerEnemyFire = new LayerManager();
    	managerUserFire = new LayerManager();
    	managerEnemyPlane = new LayerManager();
    	managerGroundPlane = new LayerManager();
    	managerBossPlane = new LayerManager();
    	managerBonusPlane = new LayerManager();
    	userShadow = new UserShadow();
    	
    	clearDomainImages();
    	clearConstantDomainImages();
    	
    }

    /**
     * Loads the fire, enemy plane, ground unit, boss and bonus images. The boss and ground sets
     * depend on the parity of the current level, so this must be called after LevelCreator has its
     * level.
     */
    public void createConstantDomainImages(){
    	// If one createImage throws IOException, control jumps straight to the catch. The fields
    	// assigned after it keep their previous values, which are null after a clear.
    	try{
    		enemyfire1 = Image.createImage(Constants.enemyfireString1);
    		enemyfire2 = Image.createImage(Constants.enemyfireString2);
    		enemyfire3 = Image.createImage(Constants.enemyfireString3);
    		enemyfire4 = Image.createImage(Constants.enemyfireString4);
    		userFire1 = Image.createImage(Constants.userfireString1);
    		
    		enemyPlane1 = Image.createImage(Constants.enemyString1);
    		enemyPlane2 = Image.createImage(Constants.enemyString2);
    		enemyPlane3 = Image.createImage(Constants.enemyString3);
    		enemyPlane4 = Image.createImage(Constants.enemyString4);
    		enemyPlane5 = Image.createImage(Constants.enemyString5);
    		
    		groundUnit1 = Image.createImage(Constants.groundString1);        								
    		// Current level plus one is even when the level is odd. For example, level 1 loads
    		// bossUnit2 and groundUnit9–13, while level 0 or 2 takes the else branch and loads
    		// bossUnit1 and groundUnit2–8.
    		if((LevelCreator.getCurrentLevel()+1)%2 == 0){
    			bossUnit2 = Image.createImage(Constants.bossString2);
    			groundUnit9 = Image.createImage(Constants.groundString9);        						
    			groundUnit10 = Image.createImage(Constants.groundString10);        							
    			groundUnit11 = Image.createImage(Constants.groundString11);        									
    			groundUnit12 = Image.createImage(Constants.groundString12);        									
    			groundUnit13 = Image.createImage(Constants.groundString13);        											
    		}
    		else{
    			bossUnit1 = Image.createImage(Constants.bossString1);        					
    			groundUnit2 = Image.createImage(Constants.groundString2);
        		groundUnit3 = Image.createImage(Constants.groundString3);
        		groundUnit4 = Image.createImage(Constants.groundString4);
        		groundUnit5 = Image.createImage(Constants.groundString5);
        		groundUnit6 = Image.createImage(Constants.groundString6);
        		groundUnit7 = Image.createImage(Constants.groundString7);
        		groundUnit8 = Image.createImage(Constants.groundString8);
    		}
    		// Loaded for both parities, after the level-specific branch.
    		bonusImage1 = Image.createImage(Constants.bonusString1);
    	}
    	catch(IOException e){ e.printStackTrace();}
    }
    
    /**
     * Loads the cloud, smoke, fire and screen bar images. These do not depend on the level.
     */
    public void createDomainImages(){
    	try{
    		cloudImage = Image.createImage(Constants.cloudString);
    		smokeImage = Image.createImage(Constants.smokeString);
    		fireImage = Image.createImage(Constants.fireString);
    		barImage1 = Image.createImage(Constants.screenBar1);
    	}
    	catch(IOException e){ e.printStackTrace();}
    }
    
    /**
     * Uses the same level-parity test as createConstantDomainImages: an odd current level loads
     * board 1, an even one loads board 2. The other board field is left unchanged.
     */
    public void createBackGroundBoards(){
    	try{
    		if((LevelCreator.getCurrentLevel()+1)%2 == 0){
    			imageGroundUnitBoard1 = Image.createImage(Constants.groundUnitBoardString1);
    		}
    		else{
    			imageGroundUnitBoard2 = Image.createImage(Constants.groundUnitBoardString2);
    		}
    	}
    	catch(IOException e){ e.printStackTrace();}
    }
    
    /**
     * Drops both board references, whichever one was loaded.
     */
    public void clearBackGrounds(){
    	imageGroundUnitBoard1 = null;
    	imageGroundUnitBoard2 = null;
    }
    
    /**
     * Drops the references to the per-level images so that createConstantDomainImages can load the
     * set for the next level's parity.
     */
    public void clearConstantDomainImages(){
        enemyfire1 = null;
    	enemyfire2 = null;
    	enemyfire3 = null;
    	enemyfire4 = null;
    	userFire1 = null;
    	enemyPlane1 = null;
    	enemyPlane2 = null;
    	enemyPlane3 = null;
    	enemyPlane4 = null;
    	enemyPlane5 = null;
    	groundUnit1 = null;
    	groundUnit2 = null;
    	groundUnit3 = null;
    	groundUnit4 = null;
    	groundUnit5 = null;
    	groundUnit6 = null;
    	groundUnit7 = null;
    	groundUnit8 = null;
    	groundUnit9 = null;
    	groundUnit10 = null;
    	groundUnit11 = null;
    	groundUnit12 = null;
    	groundUnit13 = null;
    	bossUnit1 = null;
    	bonusImage1 = null;
    }
    
    /**
     * Törli a memóriából importált képeket.
     * Input: -
     * Output: -
     */
    
    public void clearDomainImages(){
       // Undoes createDomainImages. The constructor also calls this, so these fields start out
       // null.
       cloudImage = null;
       smokeImage = null;
       fireImage = null;
       barImage1 = null;
    }
    
    
    /**
     * Spawns one first-layer cloud every 35th call, just above the top edge of the screen, at a
     * random x.
     */
    public void generateCloudFirstRandom(){
    	Random rand = new Random();
    	// The counter is reset to 0 after each spawn, so it never grows past 35.
    	firstLayerCloudCounter++;
    	Cloud cloud;
    	if(firstLayerCloudCounter%35 == 0){
    		cloud = new Cloud(1);
    		cloudListFirstLayer.addCloud(cloud);	        		    		
    		// x is nextInt(width + X_HIGH_BOUND) − width/2, which lets the cloud hang half off
    		// either side. With a 60-pixel-wide cloud, x falls in −30 … X_HIGH_BOUND+29. y =
    		// −height puts the cloud just out of view at the top.
    		cloud.setLocation(new Location(rand.nextInt(cloud.getUnitSprite().getWidth()+Constants.X_HIGH_BOUND)-cloud.getUnitSprite().getWidth()/2,-cloud.getUnitSprite().getHeight(),
        	           cloud.getUnitSprite().getWidth(), cloud.getUnitSprite().getHeight()), cloud.getUnitSprite());
    		firstLayerCloudCounter = 0;
    	}
    }
    
    /**
     * Same 35-call period as the first layer, but this counter is not reset. The modulo test still
     * fires on every 35th call.
     */
    public void generateCloudSecondRandom(){
    	Random rand = new Random();
    	secondLayerCloudCounter++;
    	Cloud cloud;
    	if(secondLayerCloudCounter%35 == 0){
    		cloud = new Cloud(1);
    		cloudListSecondLayer.addCloud(cloud);	        		    		
    		// Unlike the first layer, the full width is subtracted. With width 60, x ranges over
    		// −60 … X_HIGH_BOUND−1, so the cloud can sit entirely off the left edge but never past
    		// the right.
    		cloud.setLocation(new Location(rand.nextInt(cloud.getUnitSprite().getWidth()+Constants.X_HIGH_BOUND)-cloud.getUnitSprite().getWidth(),-cloud.getUnitSprite().getHeight(),
        	           cloud.getUnitSprite().getWidth(), cloud.getUnitSprite().getHeight()), cloud.getUnitSprite());
    		
    	}
    }
    
    /**
     * Places an enemy plane of the given type at the tile column xPos, fixed at y = 20. This
     * happens only when EnviromentGenerator.calculateTile(yPos) returns true; otherwise nothing is
     * created.
     */
    public void generateEnemyPlaneSpecified(int xPos, int yPos, int type){
    	if(EnviromentGenerator.getInstance().calculateTile(yPos)){
    		EnemyPlane plane = new EnemyPlane(type);
    		enemyPlaneList.addEnemyPlane(plane);
    		managerEnemyPlane.append(plane.getUnitSprite());
    		// The sprite is appended to the manager before setLocation. Both use the same sprite
    		// object, so the manager sees the final position.
    		plane.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(xPos),20,plane.getUnitSprite().getWidth(),
    		           plane.getUnitSprite().getHeight()), plane.getUnitSprite());
    	}
    }
    
    /**
     * Like generateEnemyPlaneSpecified, but y also comes from the tile grid through
     * getTileY(yPos). The local ground hides the field of the same name.
     */
    public void generateGroundSpecified(int xPos, int yPos, int type){
    	if(EnviromentGenerator.getInstance().calculateTile(yPos)){
    		GroundUnit ground = new GroundUnit(type);
    		groundUnitList.addGroundUnit(ground);
    		managerGroundPlane.append(ground.getUnitSprite());
    		ground.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(xPos),EnviromentGenerator.getInstance().getTileY(yPos),ground.getUnitSprite().getWidth(),
    		           ground.getUnitSprite().getHeight()), ground.getUnitSprite());
    	}
    }
    
    /**
     * Parameters are ordered (yPos, xPos, type), the reverse of the other Specified methods.
     * calculateTile is given yPos, and the x gets 5 added to the tile x.
     */
    public void generateBossPlaneSpecified(int yPos, int xPos, int type){
    	if(EnviromentGenerator.getInstance().calculateTile(yPos)){
    		BossPlane boss = new BossPlane(type);
    		bossPlaneList.addBossUnit(boss);
    		managerBossPlane.append(boss.getUnitSprite());
    		boss.setLocation(new Location(EnviromentGenerator.getInstance().getTileX(xPos)+5,20,boss.getUnitSprite().getWidth(),
    	           boss.getUnitSprite().getHeight()), boss.getUnitSprite());
    	}
    }
    
    /**
     * Type 1 or 2 places one boss of that type with yPos 3 and xPos 2. Any other type creates
     * nothing.
     */
    public void generateBossPlanePattern(int type){
    	if(type == 1){
    		generateBossPlaneSpecified(3, 2, 1);
    	}
    	if(type == 2){
    		generateBossPlaneSpecified(3, 2, 2);
    	}
    }
    
    /**
     * Increments enemySpawnCounter on every call and spawns planes according to difficulty. Each
     * case has its own period (50, 100, 60 or 75 calls) and its own choice of plane types. An
     * unknown difficulty only increments the counter.
     */
    public void generateEnemyPlanes(int difficulty){
    	enemySpawnCounter++;
    	Random rand = new Random();    	
    	
    	
    	if(difficulty == 0){
    		// The counter is reset only when a spawn happens. If the list is at MAX_NO_ENEMYPLANE
    		// when the counter hits 50, the counter keeps rising and the next attempt comes at
    		// 100. The cap is checked once, before both planes of the pair are added.
    		if(enemySpawnCounter%50 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			// nextInt(5)+1 gives types 1–5. The plane starts at y = 0, and x is drawn from 0 …
    			// X_HIGH_BOUND−width−1. nextInt needs a positive bound, so X_HIGH_BOUND must
    			// exceed the sprite width.
    			enemy = new EnemyPlane(rand.nextInt(5)+1);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	        
    	        enemy = new EnemyPlane(rand.nextInt(5)+1);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    	        enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 1){
    		// Spawns a side-by-side pair every 100 calls. The first plane's type is 2–5, the
    		// second's is 2–3.
    		if(enemySpawnCounter%100 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(rand.nextInt(4)+2);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    			// 100 is taken off the range so that the partner placed at xPos+100 still starts
    			// inside X_HIGH_BOUND. For example, with X_HIGH_BOUND 240 and width 40, xPos is
    			// 0–99 and the partner is at 100–199.
    			int xPos = rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()-100);
    	    	enemyLoc.setX(xPos);
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	
    	        enemy = new EnemyPlane(rand.nextInt(2)+2);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    	        enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(xPos+100);
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 2){
    		// Spawns one plane of type 1–5 every 100 calls.
    		if(enemySpawnCounter%100 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(rand.nextInt(5)+1);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 3){
    		// Same paired pattern as difficulty 1, but every 60 calls.
    		if(enemySpawnCounter%60 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(rand.nextInt(4)+2);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    			int xPos = rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()-100);
    	    	enemyLoc.setX(xPos);
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	
    	        enemy = new EnemyPlane(rand.nextInt(2)+2);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    	        enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(xPos+100);
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 4){
    		// Spawns only type 3 planes, one every 100 calls.
    		if(enemySpawnCounter%100 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(3);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    			enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 5){
    		// Spawns a type 5 and a type 3 plane every 100 calls, each at its own independent
    		// random x.
    		if(enemySpawnCounter%100 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(5);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	
    	    	enemy = new EnemyPlane(3);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    			enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 6){
    		// Spawns one plane of type 1–5 every 75 calls. Difficulty 7 below does the same.
    		if(enemySpawnCounter%75 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(rand.nextInt(5)+1);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    			enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    			enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    	else if(difficulty == 7){
    		if(enemySpawnCounter%75 == 0 && enemyPlaneList.getNoItems() < Constants.MAX_NO_ENEMYPLANE){
    			enemy = new EnemyPlane(rand.nextInt(5)+1);
    	        enemyPlaneList.addEnemyPlane(enemy);
    	        managerEnemyPlane.append(enemy.getUnitSprite());
    			enemyLoc = new Location(0,0,enemy.getUnitSprite().getWidth(),enemy.getUnitSprite().getHeight());
    	    	enemyLoc.setX(rand.nextInt(Constants.X_HIGH_BOUND-enemy.getUnitSprite().getWidth()));
    	    	enemy.setLocation(enemyLoc, enemy.getUnitSprite());
    	    	enemySpawnCounter = 0;
    		}
    	}
    }
   
    /**
     * Picks a random impact point around a unit's location for bombard-style fire. It returns a
     * new Location of size 0×0, and the local fireLoc hides the field.
     */
    public Location specifyBombardExplosionLocation(Location loc){
    	Random rand = new Random();
    	Location fireLoc = new Location(0,0,0,0);
    	// Middle case: x−48 ≥ 0 and x+96 ≤ X_HIGH_BOUND. The result is x−48 + nextInt(x+48). With
    	// x = 100 that is 52 + 0…147, so 52…199.
    	if(loc.getX()-48 >= 0 && loc.getX()+96 <= Constants.X_HIGH_BOUND){
    		fireLoc.setX(loc.getX()-48+rand.nextInt((int)loc.getX()+48));
    	}
    	else if(!(loc.getX()-48 >= 0)){
    		// Near the left edge (x < 48), the range starts at x itself. With x = 20 that is 20 +
    		// nextInt(68), so 20…87. nextInt throws unless x+48 > 0.
    		fireLoc.setX(loc.getX()+rand.nextInt((int)loc.getX()+48));
    	}
    	else if(!(loc.getX()+96 <= Constants.X_HIGH_BOUND)){
    		// Near the right edge, the bound is x alone. With x = 200 the result is 152 +
    		// nextInt(200), so 152…351. The bound must be positive.
    		fireLoc.setX(loc.getX()-48+rand.nextInt((int)(loc.getX())));
    	}
    	// y is always spread from 64 above to 191 below the unit: y−64 … y+191.
    	fireLoc.setY(loc.getY()-64+rand.nextInt(256));
    	return fireLoc;
    }
    
    /**
     * Létrehozza az ellenséges szárazföldi egységek tüzeléséhez szükséges tűzképet.
     * Beállítja a képre különböző sprite műveletek elvégzéséhez szükséges szélességet és magasságot.
     * Input: Szárazföldi egységek listaelemei.
     * Output:-
     */	
    
    public void generateGroundFire(){
    	// Scans the ground units. A unit with its ammo flag set gets the flag cleared first, so
    	// each flag yields at most one volley. The unit's enemy type then picks which Fire kinds
    	// to create and how many: one to three.
    	for(int i=0;i<groundUnitList.getNoItems();i++){
    		// Type 8 has no branch below, so a type-8 unit only has its flag cleared and produces
    		// no fire.
    		if(groundUnitList.retrieveGroundUnit(i).isAmmoTime()){
    			groundUnitList.retrieveGroundUnit(i).setAmmoTime(false);
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==1){
    				Fire burner1 = new Fire(6);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		// Each Fire is placed by getSpecificFireLocation on its unit, called with a
            		// per-type pair of numbers. Units of the same type therefore always shoot from
            		// the same spots relative to their own location.
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22, 48);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
            		Fire burner2 = new Fire(6);
        			EnemyFireList.addFire(burner2);
        			managerEnemyFire.append(burner2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35, 48);
            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
            		
                	// Every volley also starts a GroundUnitFireAnimation on the firing unit's
                	// sprite.
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==2){
    				Fire burner = new Fire(2);
        			EnemyFireList.addFire(burner);
        			managerEnemyFire.append(burner.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22, 48);
            		burner.setLocation(fireLoc, burner.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==3){
    				Fire burner = new Fire(3);
        			EnemyFireList.addFire(burner);
        			managerEnemyFire.append(burner.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(30, 50);
            		burner.setLocation(fireLoc, burner.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==4){
    				Fire burner1 = new Fire(6);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(20, 72);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
            		Fire burner2 = new Fire(6);
        			EnemyFireList.addFire(burner2);
        			managerEnemyFire.append(burner2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(30, 72);
            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==5){
    				Fire burner1 = new Fire(6);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(11, 48);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
            		Fire burner2 = new Fire(6);
        			EnemyFireList.addFire(burner2);
        			managerEnemyFire.append(burner2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(22, 48);
            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
            		
            		Fire burner3 = new Fire(6);
        			EnemyFireList.addFire(burner3);
        			managerEnemyFire.append(burner3.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35, 48);
            		burner3.setLocation(fireLoc, burner3.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==6){
    				Fire loader1 = new Fire(4);
        			EnemyFireList.addFire(loader1);
        			managerEnemyFire.append(loader1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35, 25);
            		loader1.setLocation(fireLoc, loader1.getUnitSprite());
            		
            		Fire Loader2 = new Fire(4);
        			EnemyFireList.addFire(Loader2);
        			managerEnemyFire.append(Loader2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(35, 35);
            		Loader2.setLocation(fireLoc, Loader2.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==7){
    				Fire loader1 = new Fire(5);
        			EnemyFireList.addFire(loader1);
        			managerEnemyFire.append(loader1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(15, 25);
            		loader1.setLocation(fireLoc, loader1.getUnitSprite());
            		
            		Fire Loader2 = new Fire(5);
        			EnemyFireList.addFire(Loader2);
        			managerEnemyFire.append(Loader2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(15, 35);
            		Loader2.setLocation(fireLoc, Loader2.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==9){
    				Fire burner1 = new Fire(6);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(20, 60);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
            		Fire burner2 = new Fire(6);
        			EnemyFireList.addFire(burner2);
        			managerEnemyFire.append(burner2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(30, 60);
            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==10){
    				Fire burner1 = new Fire(6);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(20, 60);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
            		Fire burner2 = new Fire(6);
        			EnemyFireList.addFire(burner2);
        			managerEnemyFire.append(burner2.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(30, 60);
            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
			    	
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==11){
    				Fire burner1 = new Fire(7);
        			EnemyFireList.addFire(burner1);
        			managerEnemyFire.append(burner1.getUnitSprite());
            		fireLoc = groundUnitList.retrieveGroundUnit(i).getSpecificFireLocation(7, 40);
            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
            		
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==12){
    					Fire burner1 = new Fire(8);
    					// For types 12 and 13, the Fire's sprite is replaced with the result of
    					// CollisionHandler's a on the fire's image before it is appended. This way
    					// managerEnemyFire and setLocation work on the replacement sprite.
    					burner1.setUnitSprite(CollisionHandler.getInstance().a(burner1.getUnitImage()));
        				EnemyFireList.addFire(burner1);
        				managerEnemyFire.append(burner1.getUnitSprite());
    					
                    	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                    	groundFireAnimation.start();
                    	// The bombard impact point is random around the unit's location and is set
                    	// only after the sprite is in the manager. An ExplosionBombard is then
                    	// started on that sprite.
                    	fireLoc = specifyBombardExplosionLocation(groundUnitList.retrieveGroundUnit(i).getLocation());
            			burner1.setLocation(fireLoc, burner1.getUnitSprite());
            			ExplosionBombard bombardExplosion = new ExplosionBombard(burner1.getUnitSprite());
    			    	bombardExplosion.start();
    			}
    			if(groundUnitList.retrieveGroundUnit(i).getEnemyType()==13){
    				Fire burner1 = new Fire(8);
					burner1.setUnitSprite(CollisionHandler.getInstance().a(burner1.getUnitImage()));
    				EnemyFireList.addFire(burner1);
    				managerEnemyFire.append(burner1.getUnitSprite());
					
                	GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
                	groundFireAnimation.start();
                	fireLoc = specifyBombardExplosionLocation(groundUnitList.retrieveGroundUnit(i).getLocation());
        			burner1.setLocation(fireLoc, burner1.getUnitSprite());
        			ExplosionBombard bombardExplosion = new ExplosionBombard(burner1.getUnitSprite());
			    	bombardExplosion.start();
    			}
    		}
    	}
    }

    /**
     * Létrehozza az ellenséges repülő egységek tüzeléséhez szükséges tűzképet.
     * Beállítja a képre különböző sprite műveletek elvégzéséhez szükséges szélességet és magasságot.
     * Input: Repülő egységek listaelemei.
     * Output:-
     */
    
	public void generateEnemyFire(){
		// Same ammo-flag scan as generateGroundFire, applied to the enemy planes. Types 1 and 3
		// fire two type-9 shots, type 2 fires a single type-7 shot, type 4 drops a random bombard
		// like ground types 12/13, and type 5 fires one type-6 shot.
		for(int i=0;i<enemyPlaneList.getNoItems();i++){
			if(enemyPlaneList.retrieveEnemyPlane(i).isAmmoTime()){
				enemyPlaneList.retrieveEnemyPlane(i).setAmmoTime(false);
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==1){
					Fire bullet1 = new Fire(9);
        			EnemyFireList.addFire(bullet1);
        			managerEnemyFire.append(bullet1.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(3, 26);
            		bullet1.setLocation(fireLoc, bullet1.getUnitSprite());
            		
            		Fire bullet2 = new Fire(9);
        			EnemyFireList.addFire(bullet2);
        			managerEnemyFire.append(bullet2.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(20, 26);
            		bullet2.setLocation(fireLoc, bullet2.getUnitSprite());
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==2){
					Fire missile = new Fire(7);
        			EnemyFireList.addFire(missile);
        			managerEnemyFire.append(missile.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(13, 38);
            		missile.setLocation(fireLoc, missile.getUnitSprite());
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==3){
					Fire bullet1 = new Fire(9);
        			EnemyFireList.addFire(bullet1);
        			managerEnemyFire.append(bullet1.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(3, 19);
            		bullet1.setLocation(fireLoc, bullet1.getUnitSprite());
            		
            		Fire bullet2 = new Fire(9);
        			EnemyFireList.addFire(bullet2);
        			managerEnemyFire.append(bullet2.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(21, 19);
            		bullet2.setLocation(fireLoc, bullet2.getUnitSprite());
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==4){
					// The type 4 bomb follows the ground bombard sequence: sprite replaced,
					// appended, unit animation started, random location from
					// specifyBombardExplosionLocation, then ExplosionBombard started.
					Fire bomb = new Fire(8);
					bomb.setUnitSprite(CollisionHandler.getInstance().a(bomb.getUnitImage()));
        			EnemyFireList.addFire(bomb);
        			managerEnemyFire.append(bomb.getUnitSprite());
            		
        			GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite());
                	
			    	groundFireAnimation.start();
			    	fireLoc = specifyBombardExplosionLocation(enemyPlaneList.retrieveEnemyPlane(i).getLocation());
			    	bomb.setLocation(fireLoc, bomb.getUnitSprite());
			    	ExplosionBombard bombardExplosion = new ExplosionBombard(bomb.getUnitSprite());
			    	bombardExplosion.start();
				}
				if(enemyPlaneList.retrieveEnemyPlane(i).getEnemyType()==5){
					Fire flameThrower = new Fire(6);
        			EnemyFireList.addFire(flameThrower);
        			managerEnemyFire.append(flameThrower.getUnitSprite());
            		fireLoc = enemyPlaneList.retrieveEnemyPlane(i).getSpecificFireLocation(18, 56);
            		flameThrower.setLocation(fireLoc, flameThrower.getUnitSprite());            		
				}
			}
		}
	}
	
	/**
     * Létrehozza a boss tüzeléséhez szükséges tűzképeket.
     * Beállítja a képekre különböző sprite műveletek elvégzéséhez szükséges szélességet és magasságot.
     * Input: Boss egységek listaelemei.
     * Output:-
     */
	
	public void generateBossFire(){
		// For each boss whose ammo flag is set, fires according to the shared bossFireStep. Phase
		// 1 fires two shots, type 9 for boss type 1 and type 7 for boss type 2. Phase 2 fires two
		// type-6 shots plus a bombard.
		for(int i=0;i<bossPlaneList.getNoItems();i++){
			if(bossPlaneList.retrieveBossUnit(i).isAmmoTime()){
				bossPlaneList.retrieveBossUnit(i).setAmmoTime(false);
				if(bossPlaneList.retrieveBossUnit(i).getEnemyType()==1){
					// bossFireStep reaches 3 only after a phase-2 volley, so resetting it here
					// keeps it alternating 1, 2, 1, 2. Because the field is shared, two bosses
					// firing in the same call take consecutive phases.
					if(bossFireStep == 3) bossFireStep = 1;
					switch(bossFireStep){
						case 1:{
							Fire bullet1 = new Fire(9);
		        			EnemyFireList.addFire(bullet1);
		        			managerEnemyFire.append(bullet1.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(9, 47);
		            		bullet1.setLocation(fireLoc, bullet1.getUnitSprite());
		            		
		            		Fire bullet2 = new Fire(9);
		        			EnemyFireList.addFire(bullet2);
		        			managerEnemyFire.append(bullet2.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(34, 47);
		            		bullet2.setLocation(fireLoc, bullet2.getUnitSprite());
		            		// Advancing the phase inside the case makes the next volley, from this
		            		// boss or another, use the other pattern.
		            		bossFireStep++;
							break;
						}
						case 2:{
							Fire burner1 = new Fire(6);
		        			EnemyFireList.addFire(burner1);
		        			managerEnemyFire.append(burner1.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(9, 47);
		            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
		            		
		            		Fire burner2 = new Fire(6);
		        			EnemyFireList.addFire(burner2);
		        			managerEnemyFire.append(burner2.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(34, 47);
		            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
		            		
		            		// The bombard in phase 2 follows the same steps as ground types 12/13.
		            		// The impact point is around the boss's location.
		            		Fire bomb = new Fire(8);
							bomb.setUnitSprite(CollisionHandler.getInstance().a(bomb.getUnitImage()));
		        			EnemyFireList.addFire(bomb);
		        			managerEnemyFire.append(bomb.getUnitSprite());
		            		
		        			GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(bossPlaneList.retrieveBossUnit(i).getUnitSprite());
		                	
					    	groundFireAnimation.start();
					    	fireLoc = specifyBombardExplosionLocation(bossPlaneList.retrieveBossUnit(i).getLocation());
					    	bomb.setLocation(fireLoc, bomb.getUnitSprite());
					    	ExplosionBombard bombardExplosion = new ExplosionBombard(bomb.getUnitSprite());
					    	bombardExplosion.start();
					    	bossFireStep++;
							break;
						}
					}
				}
				if(bossPlaneList.retrieveBossUnit(i).getEnemyType()==2){
					if(bossFireStep == 3) bossFireStep = 1;
					switch(bossFireStep){
						case 1:{
							Fire missile1 = new Fire(7);
		        			EnemyFireList.addFire(missile1);
		        			managerEnemyFire.append(missile1.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(9, 47);
		            		missile1.setLocation(fireLoc, missile1.getUnitSprite());
		            		
		            		Fire missile2 = new Fire(7);
		        			EnemyFireList.addFire(missile2);
		        			managerEnemyFire.append(missile2.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(34, 47);
		            		missile2.setLocation(fireLoc, missile2.getUnitSprite());
		            		bossFireStep++;
							break;
						}
						case 2:{
							Fire burner1 = new Fire(6);
		        			EnemyFireList.addFire(burner1);
		        			managerEnemyFire.append(burner1.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(9, 47);
		            		burner1.setLocation(fireLoc, burner1.getUnitSprite());
		            		
		            		Fire burner2 = new Fire(6);
		        			EnemyFireList.addFire(burner2);
		        			managerEnemyFire.append(burner2.getUnitSprite());
		            		fireLoc = bossPlaneList.retrieveBossUnit(i).getSpecificFireLocation(34, 47);
		            		burner2.setLocation(fireLoc, burner2.getUnitSprite());
		            		
		            		Fire bomb = new Fire(8);
							bomb.setUnitSprite(CollisionHandler.getInstance().a(bomb.getUnitImage()));
		        			EnemyFireList.addFire(bomb);
		        			managerEnemyFire.append(bomb.getUnitSprite());
		            		
		        			GroundUnitFireAnimation groundFireAnimation = new GroundUnitFireAnimation(bossPlaneList.retrieveBossUnit(i).getUnitSprite());
		                	
					    	groundFireAnimation.start();
					    	fireLoc = specifyBombardExplosionLocation(bossPlaneList.retrieveBossUnit(i).getLocation());
					    	bomb.setLocation(fireLoc, bomb.getUnitSprite());
					    	ExplosionBombard bombardExplosion = new ExplosionBombard(bomb.getUnitSprite());
					    	bombardExplosion.start();
					    	bossFireStep++;
							break;
						}
					}
				}
			}
		}
	}
	
	/**
     * Meghívja a 3 ellenséges tűz generáló metódust.
     */
	
	public void generateFireAll(){
		// Order is boss, then ground, then plane fire. An exception in one generator stops the
		// rest of this call and is only printed. Ammo flags already cleared stay cleared.
		try{
			generateBossFire();
			generateGroundFire();
			generateEnemyFire();
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	
	/**
     * Összefogja az ellenséges egységek tüzeléséhez szükséges tűzképek, és bónuszok léptetését és az ellenséges egységek megjelenését tartalmazó listák léptetését.
     * Azon elemek számára amelyek már nem szerepelnek a listában, törlésre kerül a komponensből a kép.
     * Input: -
     * Output: -
     */	
	
	public void actEnemyLifeCycle(){
		// Each list is walked from the end to the start, so deleting index i does not shift the
		// items still to be visited. Items outside the bounds are removed, and the rest get one
		// act() step.
		for(int i=enemyPlaneList.getNoItems()-1;i>=0;i--){
			// For enemy planes the vertical bounds are 20 pixels tighter than for other lists.
			// With height 40, a plane is dropped when y < −20 or y > Y_HIGH_BOUND+20. Planes
			// spawned at y = 0 or y = 20 therefore survive.
			if(enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX()>Constants.X_HIGH_BOUND+enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth()||
					enemyPlaneList.retrieveEnemyPlane(i).getLocation().getX()<0-enemyPlaneList.retrieveEnemyPlane(i).getLocation().getWidth()||
					enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY()>Constants.Y_HIGH_BOUND+enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight()-20||
					enemyPlaneList.retrieveEnemyPlane(i).getLocation().getY()<0-enemyPlaneList.retrieveEnemyPlane(i).getLocation().getHeight()+20){
				// The plane is stopped and its timer cancelled before its sprite and list entry
				// are removed. getInstance() returns this same object, so this is the same list.
				GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).setIsMoving(false);
				GameController.getInstance().enemyPlaneList.retrieveEnemyPlane(i).getTimer().cancel();
				managerEnemyPlane.remove(enemyPlaneList.retrieveEnemyPlane(i).getUnitSprite());
				// Deleting by index is done last, because the lines above still need
				// retrieveEnemyPlane(i).
				enemyPlaneList.deleteEnemyPlaneByIndex(i);
			}
			else{
				enemyPlaneList.retrieveEnemyPlane(i).act();
			}
		}
		
		// Ground units use the full sprite size as margin on every side. On removal their timer is
		// cancelled and their sprite is taken out of managerGroundPlane.
		for(int i=groundUnitList.getNoItems()-1;i>=0;i--){
			if(groundUnitList.retrieveGroundUnit(i).getLocation().getX()>Constants.X_HIGH_BOUND+groundUnitList.retrieveGroundUnit(i).getLocation().getWidth()||
					groundUnitList.retrieveGroundUnit(i).getLocation().getX()<0-groundUnitList.retrieveGroundUnit(i).getLocation().getWidth()||
					groundUnitList.retrieveGroundUnit(i).getLocation().getY()>Constants.Y_HIGH_BOUND+groundUnitList.retrieveGroundUnit(i).getLocation().getHeight()||
					groundUnitList.retrieveGroundUnit(i).getLocation().getY()<0-groundUnitList.retrieveGroundUnit(i).getLocation().getHeight()){
				GameController.getInstance().groundUnitList.retrieveGroundUnit(i).getTimer().cancel();
				managerGroundPlane.remove(groundUnitList.retrieveGroundUnit(i).getUnitSprite());
				groundUnitList.deleteGroundUnitIndex(i);
			}
			else{
				groundUnitList.retrieveGroundUnit(i).act();
			}
		}
		// Bonuses have no timer to cancel here. Only the sprite and the list entry are removed.
		for(int i=bonusList.getNoItems()-1;i>=0;i--){
			if(bonusList.retrieveBonus(i).getLocation().getX()>Constants.X_HIGH_BOUND+bonusList.retrieveBonus(i).getLocation().getWidth()||
					bonusList.retrieveBonus(i).getLocation().getX()<0-bonusList.retrieveBonus(i).getLocation().getWidth()||
					bonusList.retrieveBonus(i).getLocation().getY()>Constants.Y_HIGH_BOUND+bonusList.retrieveBonus(i).getLocation().getHeight()||
					bonusList.retrieveBonus(i).getLocation().getY()<0-bonusList.retrieveBonus(i).getLocation().getHeight()){
				managerBonusPlane.remove(bonusList.retrieveBonus(i).getUnitSprite());
				bonusList.deleteBonusByIndex(i);
			}
			else{
				bonusList.retrieveBonus(i).act();
			}
		}
		
		// Enemy and user fire use the same full-size margins. Each out-of-bounds shot is taken out
		// of its own manager and list.
		for(int i=EnemyFireList.getNoItems()-1;i>=0;i--){
			if(EnemyFireList.retrieveFire(i).getLocation().getX()>Constants.X_HIGH_BOUND+EnemyFireList.retrieveFire(i).getLocation().getWidth()||
					EnemyFireList.retrieveFire(i).getLocation().getX()<0-EnemyFireList.retrieveFire(i).getLocation().getWidth()||
					EnemyFireList.retrieveFire(i).getLocation().getY()>Constants.Y_HIGH_BOUND+EnemyFireList.retrieveFire(i).getLocation().getHeight()||
					EnemyFireList.retrieveFire(i).getLocation().getY()<0-EnemyFireList.retrieveFire(i).getLocation().getHeight()){
				managerEnemyFire.remove(EnemyFireList.retrieveFire(i).getUnitSprite());
				EnemyFireList.deleteFireIndex(i);
			}
			else{
				EnemyFireList.retrieveFire(i).act();
			}
		}
		for(int i=UserFireList.getNoItems()-1;i>=0;i--){
			if(UserFireList.retrieveFire(i).getLocation().getX()>Constants.X_HIGH_BOUND+UserFireList.retrieveFire(i).getLocation().getWidth()||
					UserFireList.retrieveFire(i).getLocation().getX()<0-UserFireList.retrieveFire(i).getLocation().getWidth()||
					UserFireList.retrieveFire(i).getLocation().getY()>Constants.Y_HIGH_BOUND+UserFireList.retrieveFire(i).getLocation().getHeight()||
					UserFireList.retrieveFire(i).getLocation().getY()<0-UserFireList.retrieveFire(i).getLocation().getHeight()){
				managerUserFire.remove(UserFireList.retrieveFire(i).getUnitSprite());
				UserFireList.deleteFireIndex(i);
			}
			else{
				UserFireList.retrieveFire(i).act();
			}
		}
		
		
		//FELHOK
		for(int i=cloudListFirstLayer.getNoItems()-1;i>=0;i--){
			// No LayerManager holds cloud sprites, so deleting from the list is enough here.
			if(cloudListFirstLayer.retrieveCloud(i).getLocation().getY()>=Constants.Y_HIGH_BOUND){
				cloudListFirstLayer.deleteCloudByIndex(i);
			}
			else{
				cloudListFirstLayer.retrieveCloud(i).act();
			}
		}
		for(int i=cloudListSecondLayer.getNoItems()-1;i>=0;i--){
			if(cloudListSecondLayer.retrieveCloud(i).getLocation().getY()>=Constants.Y_HIGH_BOUND){
				cloudListSecondLayer.deleteCloudByIndex(i);
			}
			else{
				cloudListSecondLayer.retrieveCloud(i).act();
			}
		}
		
		// Bosses are advanced only while the boss explosion has neither started nor finished, and
		// they are never removed in this method.
		if(!ExplosionBossTimer.explosionFinished && !ExplosionBossTimer.explosionStarted){
			for(int i=0;i<bossPlaneList.getNoItems();i++){
				bossPlaneList.retrieveBossUnit(i).act();		
			}
		}
		
		
	}
	
}
