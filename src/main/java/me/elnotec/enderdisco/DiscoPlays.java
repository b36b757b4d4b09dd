/*
 * Keeps a static list of the live disco spots. LoadDisco rebuilds it from saves.yml at startup and
 * addDiscoPlay appends a spot created by command. getDisco and RemoveDisco find and drop spots by
 * id.
 */
package me.elnotec.enderdisco;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;

public class DiscoPlays {

	private static ArrayList<DiscoPart> discos = new ArrayList<DiscoPart>();

	static DiscoPlays instance = new DiscoPlays();

	public static DiscoPlays getInstance() {
		return instance;
	}

	public void setup(EnderDisco plugin) {
		LoadDisco();
	}


	

	public void LoadDisco() {
		FileConfiguration c = SettingsManager.getInstance().getSystemConfig();
		discos.clear();
		int no = c.getInt("enderdisco.disco.intno", 0);
		int loaded=0;
		int id = 1;
		// Scans ids upward from 1 until intno enabled entries with an x value are loaded. With
		// intno 2, id 1 enabled, id 2 disabled and id 3 enabled, it loads ids 1 and 3.
		while (loaded < no) {

			if (c.isSet("enderdisco.disco." + id + ".x") && c.getBoolean("enderdisco.disco." + id+ ".enabled")) {
				EnderDisco.$("Loading Disco: "+id);
				loaded = loaded + 1;
				discos.add(new DiscoPart(id));
			}
			id = id + 1;
		}
	}

	public static void addDiscoPlay(int no) {
		DiscoPart game = new DiscoPart(no);
		discos.add(game);
	}

	/**
	 * Returns the first disco with a matching id, or null if there is none.
	 */
	public DiscoPart getDisco(int id) {
		for (DiscoPart disco : discos) {
			if (disco.getID() == id) {
				return disco;
			}
		}
		return null;
	}

	/**
	 * Iterates over a copy so that removing from the live list does not break the loop; the
	 * disco's repeating task is cancelled with it.
	 */
	public void RemoveDisco(int no) {
		for (DiscoPart disco : discos.toArray(new DiscoPart[0])) {
			if (disco.getID() == no) {
				discos.remove(getDisco(no));
				Bukkit.getServer().getScheduler().cancelTask(disco.taskID);
			}
		}
		
	}

}
