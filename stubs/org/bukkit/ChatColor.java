// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	public String toString() {
		return "\u00A7" + code;
	}
}
