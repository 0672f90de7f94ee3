// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit.event;

public abstract class Event {
	private final Type type;

	protected Event(Type type) {
		this.type = type;
	}

	public final Type getType() {
		return type;
	}

	public enum Type {
		PLAYER_INTERACT, BLOCK_BREAK
	}

	public enum Priority {
		Normal
	}
}
