// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final Map<Integer, Task> tasks = new LinkedHashMap<>();
	private long tick;
	private int lastID;

	private static class Task {
		Plugin plugin;
		Runnable run;
		long next, period;
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable run, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.run = run;
		task.next = tick + delay;
		task.period = period;
		tasks.put(++lastID, task);
		return lastID;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.plugin == plugin);
	}

	/** One server tick: runs each task that is due. */
	public void tick() {
		tick++;
		for (Task task : tasks.values()) {
			if (task.next <= tick) {
				task.next += task.period;
				// Cancelling or scheduling from a task can throw ConcurrentModificationException;
				// Bukkit allows both.
				task.run.run();
			}
		}
	}
}
