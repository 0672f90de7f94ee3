// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
	private Material type;
	private int amount;
	private short durability;
	private final Map<Enchantment, Integer> enchantments = new HashMap<Enchantment, Integer>();

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public Map<Enchantment, Integer> getEnchantments() {
		return new HashMap<Enchantment, Integer>(enchantments);
	}

	/**
	 * Stores every entry unchecked, unlike Bukkit, whose addEnchantments rejects an enchantment or
	 * level the item cannot take.
	 */
	public void addEnchantments(Map<Enchantment, Integer> enchantments) {
		this.enchantments.putAll(enchantments);
	}
}
