// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
	private Server server;

	// The server calls this before it enables the plug-in.
	public final void initialize(Server server) {
		this.server = server;
	}

	public final Server getServer() {
		return server;
	}
}
