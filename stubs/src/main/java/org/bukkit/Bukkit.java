// Stand-in for the Bukkit API: the server's worlds.
package org.bukkit;

import java.util.List;

public class Bukkit {
    /**
     * Three fixed worlds, unlike Bukkit's loaded-world list.
     */
    static final List<World> worlds = List.of(new World("world"), new World("world_nether"), new World("world_the_end"));

    public static List<World> getWorlds() { return worlds; }

    public static World getWorld(String name) {
        return worlds.stream().filter(w -> w.getName().equals(name)).findFirst().orElse(null);
    }
}
