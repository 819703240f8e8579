/*
 * Runs the stub server's console loop on scripted lines and checks what the TPonJoin plugin
 * prints. run feeds the lines through System.in, captures System.out as UTF-8 and passes the
 * temporary folder to Server.main as the plugins directory. Each test starts with an empty folder,
 * so config.yml exists only once the plugin or the test writes it, and a later run in the same
 * test sees what an earlier one saved.
 */
package nl.calvevo.TPonJoin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class MainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * System.out is restored even if main throws, and System.in is replaced on each call, so two
     * runs in one test each read their own script.
     */
    String run(String... lines) throws Exception {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes("UTF-8")));
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            Server.main(new String[] {folder.getRoot().getPath()});
        } finally {
            System.setOut(console);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void teleportsJoinsOnlyWhileEnabled() throws Exception {
        // A join without coordinates starts at world 0, 64, 0, so a y of 64 shows no teleport
        // happened, while b lands at y 0 because the plugin was enabled.
        String out = run("tponjoin check", "join a", "tponjoin enable", "tponjoin check", "join b", "tponjoin disable", "join c");
        for (String line : new String[] {"TPonJoin is disabled", "a is at world 0.0, 64.0", "TPonJoin enabled",
                "TPonJoin is enabled", "b is at world 0.0, 0.0", "TPonJoin disabled", "c is at world 0.0, 64.0"}) {
            assertTrue(line, out.contains(line));
        }
    }

    @Test
    public void helpListsCommandsAndOtherUsesGetInfo() throws Exception {
        String out = run("tponjoin help", "tponjoin Enable", "tponjoin", "foo");
        assertTrue(out.startsWith("§3[TPonJoin]§f The follow commands"));
        // Five pieces mean four listed commands.
        assertEquals(5, out.split("§3/tponjoin ").length);
        assertEquals(3, out.split("Use /tponjoin help").length);
        assertTrue(out.endsWith("Unknown command foo\n"));
    }

    @Test
    public void setlocationByPlayerIsWhereLaterJoinsLand() throws Exception {
        String out = run("join bob world_nether 12.5 70 -3", "bob tponjoin setlocation", "tponjoin setlocation",
                "tponjoin enable", "join carol");
        assertTrue(out.contains("bob: §3[TPonJoin]§f Spawn location set on 12.5, 70.0, -3.0"));
        assertTrue(out.contains("Player only command!"));
        assertTrue(out.contains("carol is at world_nether 12.5, 70.0, -3.0"));
        assertTrue(run("join dave").contains("dave is at world_nether 12.5, 70.0, -3.0"));
    }

    @Test
    public void unloadedWorldFallsBackToFirstWorld() throws Exception {
        Path config = folder.newFolder("TPonJoin").toPath().resolve("config.yml");
        Files.writeString(config, "enabled: true\nworld: lost\nx: 1\n");
        // No world is named lost, so the first world is used, and the absent y and z read as 0.
        assertTrue(run("join erin").contains("erin is at world 1.0, 0.0, 0.0"));
        assertTrue(Files.readString(config).contains("world: lost\n"));
    }
}
