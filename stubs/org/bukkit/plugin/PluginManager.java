// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.plugin;

import org.bukkit.event.Event;
import org.bukkit.event.Listener;

public interface PluginManager {
	void registerEvent(Event.Type type, Listener listener, Event.Priority priority, Plugin plugin);

	void callEvent(Event event);
}
