// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.event.block;

import org.bukkit.event.Listener;

public class BlockListener implements Listener {
	public void onBlockBreak(BlockBreakEvent event) {
	}
}
