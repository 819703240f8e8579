// Stand-in for the Bukkit API: a player, who sees what it is sent.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private Location location;

    public Player(String name, Location location) { this.name = name; this.location = location; }

    public Location getLocation() { return location; }

    public void teleport(Location location) { this.location = location; }

    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
