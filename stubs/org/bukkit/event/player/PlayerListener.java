// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.event.player;

import org.bukkit.event.Listener;

public class PlayerListener implements Listener {
	public void onPlayerInteract(PlayerInteractEvent event) {
	}
}
