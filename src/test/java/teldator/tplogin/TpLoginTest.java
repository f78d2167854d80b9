package teldator.tplogin;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.junit.*;

public class TpLoginTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    /**
     * Declared before plugin, so this server is already the static one when the plugin is built
     * and enabled.
     */
    private final Bukkit server = new Bukkit("1.20.4-R0.1-SNAPSHOT");
    private final TpLogin plugin = new TpLogin();
    private final File config = new File("plugins/TpLogin/config.yml");
    private final File bStats = new File("plugins/bStats/config.yml");

    @Before
    public void setUp() {
        System.setProperty("bstats.relocatecheck", "false");
        System.setProperty("tplogin.updata", "file:src/test/resources/version.txt");
        System.setOut(new PrintStream(out));
        config.delete();
        bStats.delete();
        // Enabling comes last so onEnable sees the properties, the captured output and the deleted
        // files; updateCheckNamesNewerVersion relies on the update message printed during this
        // call.
        plugin.setEnabled(true);
    }

    @After
    public void tearDown() {
        config.delete(); // 不留给启动
    }

    private Player player(double y, String... permissions) {
        return new Player(new Location(Bukkit.getWorld("world"), 0, y, 0), permissions);
    }

    private double join(String... permissions) throws Exception {
        Player player = player(0, permissions);
        server.callEvent(new PlayerJoinEvent(player));
        return player.getLocation().getY();
    }

    private double move(double y) throws Exception {
        Player player = player(y);
        server.callEvent(new PlayerMoveEvent(player));
        return player.getLocation().getY();
    }

    @Test
    public void setJoinAndVoid() throws Exception {
        plugin.getCommand("tl").execute(player(70), "set");
        plugin.getCommand("tl").execute(player(80), "set", "vip");
        assertEquals(80, join("tplogin.vip"), 0);
        assertEquals(70, join(), 0);
        // A move at -64 stays put while -64.5 is sent to the default point set at 70, so on a
        // 1.20.4 server the void line lies between the two.
        assertEquals(-64, move(-64), 0);
        assertEquals(70, move(-64.5), 0);
        assertTrue(bStats.exists());
    }

    @Test
    public void oldServerVoidAtZero() {
        // Replaces the static server before a second plugin is enabled, so that plugin reads the
        // 1.13.2 version.
        new Bukkit("1.13.2-R0.1-SNAPSHOT");
        TpLogin old = new TpLogin();
        old.setEnabled(true);
        assertEquals(0, old.Y);
    }

    @Test
    public void consoleCannotSet() {
        plugin.getCommand("tl").execute(Bukkit.getConsoleSender(), "set");
        assertNull(plugin.getConfig().getString("location"));
        assertTrue(out.toString().contains("§4控制台无法设置传送点"));
    }

    @Test
    public void reloadReadsPermissionPoints() throws Exception {
        Files.write(config.toPath(), "permission: {vip: {y: 90}}".getBytes());
        plugin.getCommand("tl").execute(Bukkit.getConsoleSender(), "reload");
        assertEquals(90, join("tplogin.vip"), 0);
    }

    @Test
    public void updateCheckNamesNewerVersion() {
        assertTrue(out.toString().contains("§2发现新版本:2.0"));
    }
}
