// Stand-in for the Bukkit API, not Bukkit itself: only the members that Blacksmith and the stand-in host call.
package org.bukkit;

import java.util.Objects;

/**
 * Unlike Bukkit's Location, this stub has no yaw or pitch.
 */
public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() {
		return world;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public void setX(double x) {
		this.x = x;
	}

	public void setY(double y) {
		this.y = y;
	}

	public void setZ(double z) {
		this.z = z;
	}

	public boolean equals(Object other) {
		if (!(other instanceof Location)) {
			return false;
		}
		Location location = (Location) other;
		return world == location.world && x == location.x && y == location.y && z == location.z;
	}

	public int hashCode() {
		return Objects.hash(world, x, y, z);
	}
}
