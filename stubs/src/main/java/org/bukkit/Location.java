// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

public record Location(World getWorld, double getX, double getY, double getZ) {
    public String toString() { return getWorld.getName() + " " + getX + ", " + getY + ", " + getZ; }
}
