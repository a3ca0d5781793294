/*
 * Holds the game's shared static settings: type codes, image resource paths, frame counts and
 * sequences, screen and tile sizes, movement codes, colours, key masks and menu text. Other
 * classes read these values directly, for example BonusBar reads the bonus bar paths, HealthBar
 * the health image and Gauge its default colours. Where a set of numeric codes and a set of paths
 * share a numbering, the number in the name ties the code to its path.
 */
package applicationPackage;

public class Constants {

    /* used for boss plane types in game */
    public static final int bossPlane1 = 1;
    /**
     * The two boss codes, 1 and 2, line up with bossString1 and bossString2 below.
     */
    public static final int bossPlane2 = 2;
    
    public static final int bossfireCount1 = 2;
    public static final int bossfireCount2 = 2;

    public static final String bossString1 = "/images/enemy/boss1.png";
    public static final String bossString2 = "/images/enemy/boss2.png";

    /* used for enemy plane types in game */
    public static final int enemyPlane1 = 1;
    /**
     * The enemy plane codes run 1 to 5 with no gaps, and each one has a path of the same number in
     * enemyString1 to enemyString5.
     */
    public static final int enemyPlane2 = 2;
    public static final int enemyPlane3 = 3;
    public static final int enemyPlane4 = 4;
    public static final int enemyPlane5 = 5;
    
    public static final String enemyString1 = "/images/enemy/enemy1.png";
    public static final String enemyString2 = "/images/enemy/enemy2.png";
    public static final String enemyString3 = "/images/enemy/enemy3.png";
    public static final String enemyString4 = "/images/enemy/enemy4.png";
    public static final String enemyString5 = "/images/enemy/enemy5.png";

    /* used for denoting ground unit types in game */
    public static final int groundUnit1 = 1;
    public static final int groundUnit2 = 2;
    public static final int groundUnit3 = 3;
    public static final int groundUnit4 = 4;
    public static final int groundUnit5 = 5;
    public static final int groundUnit6 = 6;
    public static final int groundUnit7 = 7;
    public static final int groundUnit8 = 8;
    public static final int groundUnit9 = 9;
    public static final int groundUnit10 = 10;
    public static final int groundUnit11 = 11;
    public static final int groundUnit12 = 12;
    public static final int groundUnit13 = 13;
    public static final int groundUnit14 = 14;
    
    /**
     * Ground unit image paths are numbered in the same way as the groundUnit codes above.
     */
    public static final String groundString1 = "/images/enemy/ground1.png";
    public static final String groundString2 = "/images/enemy/ground2.png";
    public static final String groundString3 = "/images/enemy/ground3.png";
    public static final String groundString4 = "/images/enemy/ground4.png";
    public static final String groundString5 = "/images/enemy/ground5.png";
    public static final String groundString6 = "/images/enemy/ground6.png";
    public static final String groundString7 = "/images/enemy/ground7.png";
    public static final String groundString8 = "/images/enemy/ground8.png";
    public static final String groundString9 = "/images/enemy/ground9.png";
    public static final String groundString10 = "/images/enemy/ground10.png";
    public static final String groundString11 = "/images/enemy/ground11.png";
    public static final String groundString12 = "/images/enemy/ground12.png";
    public static final String groundString13 = "/images/enemy/ground13.png";
    
    /* used for fire types */
    public static final int fire1 = 1;
    public static final int fire2 = 2;
    public static final int fire3 = 3;
    public static final int fire4 = 4;
    public static final int fire5 = 5;
    public static final int fire6 = 6;
    public static final int fire7 = 7;
    public static final int fire8 = 8;
    public static final int fire9 = 9;
    public static final int fire10 = 10;
    
    public static final String enemyfireString1 = "/images/fire/burnerEnemy1.png";
    public static final String enemyfireString2 = "/images/fire/burnerEnemy2.png";
    public static final String enemyfireString3 = "/images/fire/burnerEnemy3.png";
    public static final String enemyfireString4 = "/images/fire/burnerEnemy4.png";  
    
    
    /* used for defining default values in the player plane class */
    public static final int player1 = 1;
    /**
     * player1 is the only player code, and playerString1 is its image.
     */
    public static final String playerString1 = "/images/animations/player1.png";

    /* used to define the shadow of the user plane */
    public static final String shadowString = "/images/background/shadow.png";

    /* used to define the smoke of the user plane */
    public static final String smokeString = "/images/background/smoke.png";

    /* used to define fire */
    public static final String fireString = "/images/background/fire.png";

    /* used to define fire burning from user plane */
    public static final String userfireString1 = "/images/fire/burnerUser1.png";

    /* used to define variables relating clouds/powers */
    public static final int cloud1 = 1;
    public static final String cloudString = "/images/background/cloud.png";
    
    public static final int bonus1      = 1;
    public static final int bonus2        = 2;
    public static final int bonusHealth = 15;
  
    public static final String bonusString1 = "/images/bonus/bonus1.png";
    public static final String gameOverScreen = "/images/background/gameOver.png";
    
    /* used for opponent plane counts in game */
    public static final int MAX_NO_ENEMYPLANE = 2;
    public static final int MAX_NO_GROUNDUNIT = 4;

    /**
     * These three are the explosion images. Their frame counts and frame orders are given further
     * down.
     */
    public static final String planeExplosion = "/images/animations/planeExplosion.png";
    public static final String bulletExplosion = "/images/animations/bulletExplosion.png";    
    public static final String bossExplosion = "/images/animations/bossExplosion.png";
    
    /* used to show several important characteristics of images */
    public static final int groundUnitFireAnimation = 3;
    
    /**
     * These frame counts set how many animation frames an effect has. The plane, bullet and boss
     * counts of 8, 8 and 5 match the lengths of the three explosion sequences below.
     */
    public static final int bombardExplosionCount = 8;
    public static final int enemyPlaneExplosionCount = 8;
    public static final int userPlaneExplosionCount = 12;
    public static final int bulletExplosionCount = 8;
    public static final int bossExplosionCount = 5;
    
    public static final int portraitAnimationCount = 4;
    
    public static final int playerMovementCount = 4;
    public static final int razorMovementCount = 3;
    public static final int smokeMovementCount = 4;
    
    public static final int enemyPlaneMoveCount = 4;
    

    /**
     * Each of these three sequences lists the frame indices once, in ascending order, so the
     * explosion plays straight through from the first frame to the last.
     */
    public static final int[] planeExplosionSequence = {0, 1, 2, 3, 4, 5, 6, 7};
    public static final int[] bulletExplosionSequence = {0, 1, 2, 3, 4, 5, 6, 7};
    public static final int[] bossExplosionSequence = {0, 1, 2, 3, 4};
    /**
     * All 16 entries lie between 0 and 3, so each one is a valid frame for the 4-frame count set
     * by portraitAnimationCount. Runs of 3 keep that frame on screen for several steps.
     */
    public static final int[] portraitSequence = {3, 0, 1, 2, 2, 3, 3, 3, 3, 1, 2, 3, 3, 3, 3, 3};
    
    
    /* Attributes for tile board */
    public static final String backgroundBoardString = "/images/background/backgroundBoard.png";
    /**
     * Two tile images for the ground unit boards, kept apart from the background board image.
     */
    public static final String groundUnitBoardString1 = "/images/background/groundUnitBoard1.png";
    public static final String groundUnitBoardString2 = "/images/background/groundUnitBoard2.png";

    public static final String screenBar1 = "/images/background/bar.png";

    /**
     * HealthBar loads this image and draws it once for each health point.
     */
    public static final String healthBar = "/images/background/health.png";
    
    /**
     * BonusBar's constructor loads these five images in one go.
     */
    public static final String bonusBar1 = "/images/background/bonus1.png";
    public static final String bonusBar2 = "/images/background/bonus2.png";
    public static final String bonusBar3 = "/images/background/bonus3.png";
    public static final String bonusBar4 = "/images/background/bonus4.png";
    public static final String bonusBar5 = "/images/background/bonus5.png";

    /* used to define movement bounds for attaching movements */
    public static final int X_LOW_BOUND = 0;
    /**
     * The screen bounds are 240 by 320. X_HIGH_BOUND_BB is twice the screen width (480 = 2 * 240).
     */
    public static final int X_HIGH_BOUND = 240;
    public static final int X_HIGH_BOUND_240 = 240;
    public static final int X_HIGH_BOUND_BB = 480;
    public static final int Y_LOW_BOUND = 0;
    public static final int Y_HIGH_BOUND = 320;
    public static final int Y_HIGH_BOUND_320 = 320;

    /* To shift x and y amounts for forward search */
    public static final int D_SHIFT_AMT_X = 56; 
    public static final int D_SHIFT_AMT_Y = 80;
    /* for xBoard and yBoard (X_HIGH_BOUNDBB - BBShiftAmount)*/
    public static final int BB_SHIFT_AMT = 120;
    
    /**
     * The screen bar is 20 pixels high.
     */
    public static final int screenBarHeight = 20;    
    
    /**
     * A 48 by 64 tile fits 240 / 48 = 5 tiles across the screen and 320 / 64 = 5 tiles down, which
     * gives the 25 tiles per screen in numofTileScreen.
     */
    public static final int tileXWidth = 48;
    public static final int tileYHeight = 64;
    
    
    /* Used to define all possible movements to adjust 
     * movement animation depending on the movement situation 
     */
    public static final int IDLE        = 0;    
    /**
     * Together with the values below, the movement codes take each number from 0 to 16 exactly
     * once, so no two codes clash even though they are not listed in numeric order.
     */
    public static final int FORWARD     = 1;
    public static final int BACKWARD    = 2;
    public static final int LEFT        = 3;
    public static final int RIGHT       = 4;
    public static final int F_LEFT      = 5;
    public static final int F_RIGHT     = 6;
    public static final int B_LEFT      = 7;
    public static final int B_RIGHT     = 8;
    
    public static final int B_LEFT_X     = 11;
    public static final int B_RIGHT_X    = 12;
    public static final int T_USER       = 9;
    public static final int D_USER       = 10;
    public static final int B_LEFT_Y     = 13;
    public static final int B_RIGHT_Y    = 14;
    public static final int F_LEFT_X     = 15;
    public static final int F_RIGHT_X    = 16;
    
    /**
     * Colours are packed as 0x00RRGGBB; Gauge takes them apart by shifting and masking and uses
     * these two as the default ends of its gradient.
     */
    public static final int DEFAULT_COLOR1 = 0x00FFFF00; /* yellow */
    public static final int DEFAULT_COLOR2 = 0x00FF0000; /* red */

    /**
     * These values equal the MIDP GameCanvas key-state bit masks, 1 << 2 for left and 1 << 5 for
     * right, so they can be tested against getKeyStates() with a bitwise AND.
     */
    public static final int LEFT_PRESSED = 4;
    public static final int RIGHT_PRESSED = 32;
    
    /* These constants are used to define types of weapons in game */
    public static final int weapon0 = 0;
    /**
     * The weapon codes run from 0 to 5, so 0 is a valid weapon here, unlike the type codes above,
     * which start at 1.
     */
    public static final int weapon1 = 1;
    public static final int weapon2 = 2;
    public static final int weapon3 = 3;
    public static final int weapon4 = 4;
    public static final int weapon5 = 5;
    
    /* Other weapon related constants */
    public static final int autoFireRate = 5;
    public static final int weaponOverHeatAmount = 25;
    public static final int weaponOverHeatLimit = 5;
    
    
    /* Used to define the tile sets for background and ground unit boards in the game */
    public static final int numTileBackGroundSet1 = 51;
    public static final int numTileBackGroundSet2 = 62;
    
    
    
    /* Once the player accomplishes these many points, it means we completed the game */
    public static final int lastLevel = 8;
    /**
     * lastLevel and gameFinishScore are separate limits; nothing in this class ties one to the
     * other.
     */
    public static final int gameFinishScore = 5000;
    
    
    public static final int bossHitScore = 10;
        
    /* Used to define tile and screen counts of the game boards */
    public static final int numofTileScreen = 25;
    /**
     * numofScreen counts the game board's screens, and numofTileScreen counts the 5 by 5 tiles on
     * each one.
     */
    public static final int numofScreen = 11;

    /* Attributes related to the story line text */
    public static final byte STORY_TEXT__ALIGNMENT = 0;
    /**
     * Each phrase ends with a "<br> <br>" pair, and the text itself ends with one as well, so the
     * breaks are spelled out inside the string and are not left to automatic wrapping.
     */
    public static final String STORY_TEXT =	"Our airforce is number one in <br> <br> the world. Developing countries <br> <br> need our help to get rid of <br> <br> terrorist forces which are <br> <br> threatening the area. Our <br> <br> help is needed in every possible <br> <br> way. There will be a wide range <br> <br> operation against terrorist forces <br> <br> and will consist of air and sea <br> <br> operations. As the airforce leader, <br> <br> your duty is to go to the battle <br> <br> zone first and collect information. <br> <br> If you engage the enemy and battle <br> <br> is inevitable, kill them all and <br> <br> dodge the rest as soon as possible. <br> <br> Dogfights are vital and must be <br> <br> won. Success of the operation is <br> <br> in your hands... <br> <br> ";
    /**
     * The story text area spans x from 20 to 220 and y from 150 to 290, which keeps it inside the
     * 240 by 320 screen.
     */
    public static final int STORY_TEXT_AREA__X = 20;
    public static final int STORY_TEXT_AREA__Y = 150;
    public static final int STORY_TEXT_AREA__WIDTH = 200;
    public static final int STORY_TEXT_AREA__HEIGHT = 140;

    /* used to display several texts in the menus */
    public static final String stringEnableSounds = "ENABLE SOUNDS?";
    public static final String stringYes = "YES";
    public static final String stringNo = "NO";
    
    /**
     * The trailing space is part of the prompt string.
     */
    public static final String stringPressAnyKey1 = "Press Any Key for the next wave. ";
    /**
     * stringLevelPass1 ends with a space and stringLevelPass2 begins with one, so a value placed
     * between them reads like "Mission 3 accomplished".
     */
    public static final String stringLevelPass1 = "Mission ";
    public static final String stringLevelPass2 = " accomplished";
    /**
     * The score text has the same space layout, for example "Total Score: 120 point achieved."
     */
    public static final String stringTotalScore1 = "Total Score: ";
    public static final String stringTotalScore2 = " point achieved.";
    
    
    /**
     * These are name keys for fonts, not text that appears on screen.
     */
    public static final String stringFontOyun     = "font-oyun";
    public static final String stringFontScore    = "font-score";
}
