// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.entity;

import org.bukkit.World;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public interface Player {
	World getWorld();

	PlayerInventory getInventory();

	void sendMessage(String message);

	void setItemInHand(ItemStack item);
}
