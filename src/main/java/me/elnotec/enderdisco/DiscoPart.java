package me.elnotec.enderdisco;

import org.bukkit.Bukkit;
import org.bukkit.EntityEffect;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.EnderDragon;

/**
 * One configured disco spot; its config is read once in the constructor, and from then on a
 * repeating task runs it until the disco is removed.
 */
public class DiscoPart {

    private int gameID;
    private FileConfiguration system;
    Location DiscoLoc;
    int taskID;
    
    public DiscoPart(int gameid) {
    	this.gameID = gameid;
        this.reloadConfig();
    	setup();
    }
    /**
     * Missing x/y/z keys read as 0, and a missing world key gives a null world, so the spawn would
     * fail on each run.
     */
    private void setup(){
        int x = system.getInt("enderdisco.disco."+gameID+".x");
        int y = system.getInt("enderdisco.disco."+gameID+".y");
        int z = system.getInt("enderdisco.disco."+gameID+".z");
        final Location loc = new Location(SettingsManager.getGameWorld(gameID), x, y, z);
        DiscoLoc=loc;
        final World world = SettingsManager.getGameWorld(gameID);
        // Replays the dragon death effect at the disco location every 200 ticks
        taskID = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(EnderDisco.instance, new Runnable()
        {
                public void run()
                {
                	// Spawning a dragon and setting its health to 0 right away makes the client
                	// play the death animation at this spot.
                	EnderDragon e = world.spawn(loc, EnderDragon.class);
                	e.playEffect(EntityEffect.DEATH);
                	e.setHealth(0.0);
                }
        }, 120L, 200L);

    }

	
	public void reloadConfig() {
		this.system = SettingsManager.getInstance().getSystemConfig();
	}

	public int getID() {
		return this.gameID;
	}
 
	
}
