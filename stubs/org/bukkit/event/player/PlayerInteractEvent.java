// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;

public class PlayerInteractEvent extends Event {
	private final Player player;
	private final ItemStack item;
	private final Block clickedBlock;

	public PlayerInteractEvent(Player player, ItemStack item, Block clickedBlock) {
		super(Type.PLAYER_INTERACT);
		this.player = player;
		this.item = item;
		this.clickedBlock = clickedBlock;
	}

	public Player getPlayer() {
		return player;
	}

	public boolean hasBlock() {
		return clickedBlock != null;
	}

	public Block getClickedBlock() {
		return clickedBlock;
	}

	public ItemStack getItem() {
		return item;
	}
}
