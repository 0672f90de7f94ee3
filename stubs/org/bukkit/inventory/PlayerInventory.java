// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.inventory;

import org.bukkit.Material;

public interface PlayerInventory {
	boolean contains(Material material);

	boolean contains(Material material, int amount);

	ItemStack[] getContents();

	void setContents(ItemStack[] items);
}
