// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.enchantments;

public class Enchantment {
	private final String name;

	public Enchantment(String name) {
		this.name = name;
	}

	public String toString() {
		return name;
	}
}
