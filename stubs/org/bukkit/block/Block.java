// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
	Material getType();

	Location getLocation();

	World getWorld();
}
