/*
 * Plays a looping MIDI resource through the MIDP media API, with the opened flag gating both
 * playMusic and stopMusic, and a volume from 0 to 100 stored for the next play.
 */
package applicationPackage;

import java.io.IOException;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer 
{
	private static final MusicPlayer instance = new MusicPlayer();
	private Player player;
	private boolean opened;
	private int volume;
	
	private MusicPlayer()
	{
		opened = false;
		volume = 100;
	}
	
	public static MusicPlayer getInstance()
	{
		return instance;
	}
	
	public void open()
	{
		opened = true;
	}
	
	public void close()
	{
		opened = false;
	}
	
	/**
	 * Clamps out-of-range input, e.g. 150 becomes 100 and -5 becomes 0; the value only takes
	 * effect on the next playMusic call.
	 */
	public void setVolume(int volume)
	{
		if(volume < 0)
		{
			this.volume = 0;
			return;
		}
		
		if(volume > 100)
		{
			this.volume = 100;
			return;
		}
		
		this.volume = volume;
	}
	
	public void playMusic()
	{
		if(opened)
		{
			try 
			{
				//initialize the player
				player = Manager.createPlayer(getClass().getResourceAsStream("/res/wingsofwar.mid"), "audio/midi");
				player.prefetch();
				
				//adjust the volume level according to the user setting
				VolumeControl vc = (VolumeControl)player.getControl("VolumeControl");
				vc.setLevel(volume);
				
				//start the player
				player.setLoopCount(-1); //loop continously
				player.start();
			} 
			catch (IOException e) {
				e.printStackTrace();
			} 
			catch (MediaException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reports the opened flag, not whether a Player is running.
	 */
	public boolean isPlaying()
	{
		if(opened)
			return true;
		else
			return false;
	}
	
	public void stopMusic()
	{
		if(player != null)
		{
			// After close() this skips releasing the player, so stopMusic must come before close
			// to free it.
			if(opened)
			{
				player.deallocate();
				player.close();
				player = null;
			}
		}
	}
}
