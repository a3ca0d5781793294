/*
 * Runs one tick of level progression: each generateLevel call scrolls the boards and spawns enemy
 * planes, ground units, clouds and boss waves, based on the current level and the screen kept by
 * EnviromentGenerator. Clearing a boss is a handshake across several calls. Once the boss list
 * empties past the boss screen, a java.util.Timer runs ActionEnableTask after 5000 ms, which sets
 * action. The next call turns action into bossTime, and the call after that advances the level if
 * the user is alive and no boss remains. currentLevel and bossTime are static, so all instances
 * share them.
 */
package applicationPackage;

import java.util.Timer;

import mainPackage.WingsofWarCanvas;

public class LevelCreator
{
	/**
	 * Zero-based level index shared by all instances; the blocks in generateLevel handle 0 through
	 * 7, and the clear step compares it with Constants.lastLevel.
	 */
	public static int currentLevel;
	/**
	 * Only raised in generateLevel in the call that consumes action, so while true the boss list
	 * has already emptied once and the 5000 ms delay has passed; the constructor and the clear
	 * step lower it again.
	 */
	public static boolean bossTime;
	public int currentScreen;
	/**
	 * Incremented when the timer is armed and reset to 0 only by the clear step, so within one
	 * level generateLevel creates the 5000 ms timer at most once.
	 */
	public int schedule; //It is a must to make the scheduler run just once at one difficulty switch
	/**
	 * Written by ActionEnableTask on the Timer's own thread and read here on the caller's thread;
	 * while it is true the level blocks neither scroll the background nor spawn enemy planes.
	 */
	public boolean action; //set by the scheduled task once the delay before the boss phase has passed
	/**
	 * Holds the one-shot Timer created for the boss countdown so the clear step can cancel it and
	 * drop its thread; nulled there, and left set after firing until then.
	 */
	private Timer timer;
	
	/**
	 * Also resets the static level and boss state, so building a new LevelCreator restarts
	 * progress at level 0 for every code path that reads these statics.
	 */
	public LevelCreator()
	{
		
		currentLevel=0; //the first level 
		currentScreen=0;
		schedule=0;
		bossTime=false;
		action=false;
	}
	/**
	 * Static, so other code can read the shared level without an instance; generateLevel uses it
	 * for every level comparison.
	 */
	public static int getCurrentLevel()
	{	
		return currentLevel;
	}

	/**
	 * Only changes the level; schedule, action, bossTime and any pending timer keep their values,
	 * so a change during a boss fight carries that fight's countdown state over.
	 */
	public static void setCurrentLevel(int currentLevel)
	{
		LevelCreator.currentLevel = currentLevel;
	}
	public boolean isAction()
	{
		return action;
	}
	/**
	 * Called by ActionEnableTask when the 5000 ms delay ends.
	 */
	public void setAction(boolean action)
	{
		this.action = action;
	}
	
	/**
	 * Each call runs the clear step first, then at most one level block; because the clear step
	 * can raise currentLevel and the level checks are separate ifs, the new level's block runs in
	 * that same call.
	 */
	public void generateLevel() //moves the boards and spawns the enemy planes, ground units, clouds and boss for the current level and screen
	{
		
		// Clear step. Example: the last boss of level 2 dies on screen 11, the timer is armed,
		// action turns true 5000 ms later, the next call sets bossTime, and the call after that
		// reaches here with an empty boss list and a living user and moves to level 3.
		if((bossTime==true) && !CollisionHandler.getInstance().isUserDead() && (GameController.getInstance().bossPlaneList.getNoItems()==0))
		{

			// Asks the JVM for a garbage collection at the level change, before the next level's
			// units are generated.
			Runtime.getRuntime().gc();
			// Set on every clear, the last level included; nothing in this class sets it back to
			// false.
			WingsofWarCanvas.bossDead=true;
			// Lets the next boss fight arm a fresh countdown.
			schedule=0;
			
			// Cancelling ends the Timer's background thread; nulling it means the next boss fight
			// creates a new Timer instead of reusing a cancelled one, which would throw on
			// schedule.
			if(timer!=null)
			{
				timer.cancel();
				timer=null;
			}
			
			if(getCurrentLevel()!=Constants.lastLevel) //not the last level
			{
				
				// Advances one level and restarts at screen 0; the matching level block below then
				// runs in this same call with screen 0.
				currentLevel=currentLevel+1;
				EnviromentGenerator.getInstance().setCurrentScreen(0);
				bossTime=false;
			}
			
			else if(getCurrentLevel()==Constants.lastLevel) //lastLevel
			{
				// On the last level the level number stays, so restarting at screen 0 replays the
				// same level.
				EnviromentGenerator.getInstance().setCurrentScreen(0);
				bossTime=false;		
			}
		}
		
		
		// Every level block repeats the same sequence and differs only in the level passed on and
		// the boss pattern at screen 10 (1 or 2).
		if(getCurrentLevel()==0) // level #1
		{
			// Spawning and background scrolling are skipped only in the call that finds action
			// already set by the timer; the flag is cleared again at the end of that call.
			if(action==false)
			{
				// Regular enemy planes come only on screens 2 through 9, with the level index
				// passed on; screens 0, 1 and 10 get none here.
				if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
				{
					GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
				}
				
				// Past the boss screen, while any boss is still in the list, escort planes are
				// spawned with the fixed argument 4 instead of the level index.
				if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
				{
					GameController.getInstance().generateEnemyPlanes(4);
				}
				EnviromentGenerator.getInstance().moveBackGroundBoard();
			}
			
			// Unlike the background board, the ground particle board moves on every call,
			// including the one that consumes action.
			EnviromentGenerator.getInstance().moveGroundParticleBoard();
			
			// Ground units and both cloud layers are generated only for screens 0 through 10, so
			// the boss phase beyond screen 10 has none of them.
			if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
			{
				
				// The map for the current screen is built from the generator's
				// groundUnitLayerIndex and the level index, then passed straight back to the
				// generator to create the units.
				EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
				GameController.getInstance().generateCloudFirstRandom();
				GameController.getInstance().generateCloudSecondRandom();
			}
			
			// Screens 1 to 9 land in this empty branch, and screen 0 matches none of the branches,
			// so only screen 10 and the screens after it act here.
			if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
					||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
			{
			}
			else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
			{
				// Runs on every call while the screen is 10; even level indices (0, 2, 4, 6) use
				// boss pattern 1 and odd ones use pattern 2.
				GameController.getInstance().generateBossPlanePattern(1);
			}
			else if((EnviromentGenerator.getInstance().getCurrentScreen())>12)
			{
				// Armed once the boss list is empty; the schedule check stops a new Timer from
				// being created on each call during the 5000 ms wait.
				if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
				{

					timer = new Timer();
					// One-shot schedule: ActionEnableTask runs once, 5000 ms from now, on the
					// Timer's own thread.
					timer.schedule(new ActionEnableTask(this),5000);
					schedule++;
				}
				
				// Consumes the flag in one call, raising bossTime and clearing action, so the
				// clear step at the top of the next call can advance the level.
				if(action==true)
				{
					bossTime=true;
					action=false;
					
				}
			}
		}
		
			// Level index 1 repeats the level 0 sequence with two differences: the boss screen
			// uses pattern 2, and the countdown branch starts at screen 11 instead of 13.
			if(getCurrentLevel()==1) //level #2
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						// As in level 0, escorts use the fixed argument 4 no matter which level is
						// running.
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					// Pattern 2, repeated on each call while the screen stays at 10.
					GameController.getInstance().generateBossPlanePattern(2);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					// From screen 11 on, the 5000 ms delay is armed as soon as the last boss is
					// gone, once per level.
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
		
			// Level index 2: boss pattern 1 and countdown from screen 11, otherwise the same as
			// level index 1.
			if(getCurrentLevel()==2) //level #3
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					// The map now uses level index 2, so the generator builds the ground units for
					// this level.
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					GameController.getInstance().generateBossPlanePattern(1);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
		
			// Level index 3: boss pattern 2 and countdown from screen 11.
			if(getCurrentLevel()==3) //level #4
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					GameController.getInstance().generateBossPlanePattern(2);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					// The same once-per-level guard applies; schedule is only reset by the clear
					// step after this boss fight.
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
		
			// Level index 4: boss pattern 1 and countdown from screen 11.
			if(getCurrentLevel()==4) //level #5
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					GameController.getInstance().generateBossPlanePattern(1);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					// The timer is only created while schedule is still 0 for this level.
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer(); // creating a new scheduled task
						timer.schedule(new ActionEnableTask(this),5000); // adding the scheduled task
						schedule++;
					}
					
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
		
			// Level index 5: boss pattern 2 and countdown from screen 11.
			if(getCurrentLevel()==5) //level #6
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					GameController.getInstance().generateBossPlanePattern(2);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					// Raising bossTime here hands control to the clear step on the following call.
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
			
			// Level index 6: boss pattern 1 and countdown from screen 11.
			if(getCurrentLevel()==6) //level #7
			{
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					// Pattern 1 again, keeping the alternation by level index.
					GameController.getInstance().generateBossPlanePattern(1);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					if(action==true)
					{
						bossTime=true;
						action=false;
						
					}
				}
			}
			
			// Level index 7: boss pattern 2 and countdown from screen 11; it is the highest index
			// with a block, so a currentLevel above 7 matches no block and only the clear step can
			// act.
			if(getCurrentLevel()==7) //level #8
			{	
				if(action==false)
				{
					if(((EnviromentGenerator.getInstance().getCurrentScreen())>1) && (EnviromentGenerator.getInstance().getCurrentScreen()<10))
					{
						GameController.getInstance().generateEnemyPlanes(getCurrentLevel());
					}
					
					if((EnviromentGenerator.getInstance().getCurrentScreen()>10) && (GameController.getInstance().bossPlaneList.getNoItems()!=0))
					{
						GameController.getInstance().generateEnemyPlanes(4);
					}
					
					EnviromentGenerator.getInstance().moveBackGroundBoard();
				}
				
				EnviromentGenerator.getInstance().moveGroundParticleBoard();
				
				if((EnviromentGenerator.getInstance().getCurrentScreen())<=10)
				{
					
					EnviromentGenerator.getInstance().generateGroundUnitsForCurrentScreen(EnviromentGenerator.getInstance().generateGroundUnitMapForCurrentScreen(EnviromentGenerator.getInstance().groundUnitLayerIndex, getCurrentLevel()));
					GameController.getInstance().generateCloudFirstRandom();
					GameController.getInstance().generateCloudSecondRandom();
				}
				
				if (((EnviromentGenerator.getInstance().getCurrentScreen())==1)||((EnviromentGenerator.getInstance().getCurrentScreen())==2)||((EnviromentGenerator.getInstance().getCurrentScreen())==3)||((EnviromentGenerator.getInstance().getCurrentScreen())==4)||((EnviromentGenerator.getInstance().getCurrentScreen())==5)||((EnviromentGenerator.getInstance().getCurrentScreen())==6)
						||((EnviromentGenerator.getInstance().getCurrentScreen())==7)||((EnviromentGenerator.getInstance().getCurrentScreen())==8)||((EnviromentGenerator.getInstance().getCurrentScreen())==9))
				{
				}
				else if ((EnviromentGenerator.getInstance().getCurrentScreen())==10)
				{
					GameController.getInstance().generateBossPlanePattern(2);
				}
				else if((EnviromentGenerator.getInstance().getCurrentScreen())>10)
				{
					if((GameController.getInstance().bossPlaneList.getNoItems()==0) && (schedule==0))
					{

						// Any Timer from an earlier level was cancelled and nulled by the clear
						// step, so this creates the only active one.
						timer = new Timer();
						timer.schedule(new ActionEnableTask(this),5000);
						schedule++;
					}
					
					if(action==true)
					{
						// The clear step reads this on the next call; if this level is
						// Constants.lastLevel, it restarts the same level at screen 0 instead of
						// advancing.
						bossTime=true;
						action=false;
						
					}
				}
			}
	}
}
