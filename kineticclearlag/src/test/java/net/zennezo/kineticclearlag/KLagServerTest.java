/*
 * Each test writes the config file, loads the mod onto a new server, sends commands through the
 * server's command manager and ticks the server, then checks the entities left and the printed
 * text. Config fields and the handler's countdowns are static and outlive a server, so both are
 * put back before every test. Console output goes into a buffer that output() reads and empties,
 * so each check sees only text printed since the last read. Tests that count ticks rely on one
 * world, which gives one handler call per tick.
 */
package net.zennezo.kineticclearlag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zennezo.kineticclearlag.proxies.CommonProxy;
import net.zennezo.kineticclearlag.util.config.KClearLagConfig;
import net.zennezo.kineticclearlag.util.handlers.KLagHandler;
import net.minecraft.command.ServerCommandManager;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.Loader;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Loads the mod as the stand-in server's main does, then drives it as its console and its tick do.
 */
public class KLagServerTest {

    /**
     * The path is relative to the working directory; start writes this file and the first test
     * deletes it.
     */
    private static final Path CONFIG = Paths.get("config", "KClearLag.cfg");
    private final PrintStream console = System.out;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private MinecraftServer server;
    /** The config's values before any test: a fresh server's defaults. */
    private static final Map<Field, Object> DEFAULTS = new HashMap<>();

    @BeforeClass
    public static void keepDefaults() throws Exception {
        // getFields returns the public fields, which is every config field here, read before any
        // test has changed them.
        for (Field field : KClearLagConfig.class.getFields()) {
            DEFAULTS.put(field, field.get(null));
        }
    }

    @Before
    public void catchOutput() throws Exception {
        System.setOut(new PrintStream(out, true));
        for (Map.Entry<Field, Object> value : DEFAULTS.entrySet()) {
            // Without this, a value synced or set by one test would carry into the next.
            value.getKey().set(null, value.getValue());
        }
        // The countdowns are static and outlive a server, as they would a world.
        KLagHandler.itemcountdown = KLagHandler.mobcountdown = 200;
        // A countdown left mid-cycle by one test would otherwise shift when another test's warning
        // and clear come.
        KLagHandler.zombiecountdown = KLagHandler.skeletoncountdown = KLagHandler.spidercountdown = KLagHandler.creepercountdown = 100;
    }

    @After
    public void restoreOutput() {
        // Without this, output printed after the tests would still go into the buffer.
        System.setOut(console);
    }

    /** Writes the file with the defaults and limits no test reaches, then the given lines over them, and loads the mod. */
    private void start(String... config) throws Exception {
        // Limits of 1000 keep every automatic clear from firing unless a test lowers one.
        List<String> lines = new ArrayList<>(Arrays.asList("enabled=true", "ItemClear=true", "MobClear=true",
                "XPOrbClear=true", "SkeletonClear=true", "ZombieClear=true", "SpiderClear=true", "CreeperClear=true",
                "NotifyMessage=2", "GroundItemWhitelist=Diamond Block", "MaxItemEntities=1000", "MaxXPOrbEntities=1000",
                "MaxMobs=1000", "MaxZombieEntities=1000", "MaxSpiderEntities=1000", "MaxSkeletonEntities=1000",
                "MaxCreeperEntities=1000"));
        lines.addAll(Arrays.asList(config));
        Files.createDirectories(CONFIG.getParent());
        // Files.write truncates by default, so no earlier test's lines survive.
        Files.write(CONFIG, lines);
        load();
    }

    private void load() throws Exception {
        // Each load gets a new server and world, so a second start in one test begins with no
        // entities.
        server = new MinecraftServer();
        Loader.load(server, Main.class.getName());
    }

    private void run(String... lines) {
        for (String line : lines) {
            // Each line runs as a console command, and its replies land in the captured output.
            server.field_71321_q.func_71556_a(server, line);
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tick();
        }
    }

    /** The ids of the entities left, with each item's name. */
    private List<String> left() {
        List<String> left = new ArrayList<>();
        for (Entity entity : server.world.field_72996_f) {
            // Items are listed by display name so whitelist checks can see which ones stayed.
            left.add(entity instanceof EntityItem ? ((EntityItem) entity).func_92059_d().func_82833_r() : entity.id);
        }
        return left;
    }

    private String output() {
        String printed = out.toString();
        out.reset();
        return printed;
    }

    @Test
    public void modLoadsWithProxyCommandAndConfigFile() throws Exception {
        // With no file present, the mod writes one from the field defaults, and each field name
        // must appear as a key.
        Files.deleteIfExists(CONFIG);
        Main.proxy = null;
        load();
        assertTrue(Main.proxy instanceof CommonProxy);
        run("KLag");
        assertTrue(output().contains("KLag ->clear (entity type)<-"));
        String file = new String(Files.readAllBytes(CONFIG), "UTF-8");
        for (Field field : KClearLagConfig.class.getFields()) {
            assertTrue(field.getName(), file.contains("\n" + field.getName() + "="));
        }
        // The default limits leave a world with a few of each alone.
        run("summon player Steve", "summon item Stone", "summon zombie", "summon spider", "summon xp_orb");
        output();
        // One of each stays under every default limit, so 300 ticks remove nothing and print
        // nothing.
        tick(300);
        assertEquals(Arrays.asList("Stone", "zombie", "spider", "xp_orb"), left());
        assertEquals("", output());
    }

    @Test
    public void commandHints() throws Exception {
        start();
        run("KLag");
        assertTrue(output().contains("KLag ->clear (entity type)<-"));
        run("KLag clear");
        assertTrue(output().contains("KLag clear ->(entity type)<-"));
        run("KLag remove items");
        // An unknown subcommand prints only the usage line.
        assertEquals("KLag clear (entity type)\n", output());
    }

    @Test
    public void clearItemsKeepsWhitelistExactCase() throws Exception {
        start();
        run("summon item Diamond Block", "summon item diamond block", "summon item Stone", "summon zombie");
        output();
        run("KLag clear items");
        // The lower-case diamond block and the Stone go because the whitelist match is exact.
        // Zombie stays because items only clears items.
        assertTrue(output().endsWith("Cleared 2 Entities\n"));
        // The cleared entities leave the list only after a tick.
        tick(1);
        assertEquals(Arrays.asList("Diamond Block", "zombie"), left());
    }

    @Test
    public void clearHostilesThenXpOrbs() throws Exception {
        start();
        run("summon zombie", "summon skeleton", "summon spider", "summon creeper", "summon item Stone", "summon xp_orb");
        output();
        run("KLag clear hostiles");
        assertEquals("Cleared 4 Entities\n", output());
        tick(1);
        assertEquals(Arrays.asList("Stone", "xp_orb"), left());
        // CLEAR and XPOrbs in mixed case still run, so subcommand matching ignores case.
        run("KLag CLEAR XPOrbs");
        assertEquals("Cleared 1 Entities\n", output());
        tick(1);
        assertEquals(Arrays.asList("Stone"), left());
    }

    @Test
    public void tabCompletion() throws Exception {
        start();
        ServerCommandManager commands = (ServerCommandManager) server.field_71321_q;
        // CL completes to clear, so completion ignores case too.
        assertEquals(Arrays.asList("clear"), commands.tabComplete(server, "KLag CL"));
        assertEquals(Arrays.asList("hostiles", "items", "xporbs"), commands.tabComplete(server, "KLag clear "));
        assertEquals(Arrays.asList("xporbs"), commands.tabComplete(server, "KLag clear x"));
        // After a full subcommand, completion offers the command name again.
        assertEquals(Arrays.asList("KLag"), commands.tabComplete(server, "KLag clear items "));
    }

    @Test
    public void autoItemClearWarnsThenClearsAfter200Calls() throws Exception {
        start("MaxItemEntities=1");
        run("summon player Steve", "summon item Diamond Block", "summon item Stone", "summon item Dirt");
        output();
        // Three items exceed the limit of 1: the first call finds the counter at 200, warns and
        // drops it to 199.
        tick(1);
        assertTrue(output().contains("Steve [action bar] [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Too many Ground Items"));
        // One call a tick: the clear comes the 10 seconds the warning announces after it.
        tick(198);
        assertEquals(3, left().size());
        // Call 200 brings it to 0. Diamond Block is whitelisted, so the message reports 2.
        tick(1);
        assertTrue(output().contains("Removed 2 ground items"));
        tick(1);
        assertEquals(Arrays.asList("Diamond Block"), left());
    }

    @Test
    public void autoMobClearWarnsThenClearsAfter200Calls() throws Exception {
        start("MaxMobs=1");
        run("summon player Steve", "summon zombie", "summon creeper", "summon item Stone");
        output();
        tick(1);
        // Zombie and creeper are both mobs, so two exceed the limit of 1 and the same 200-call
        // cycle runs.
        assertTrue(output().contains("Too many Hostile Mobs"));
        tick(198);
        assertEquals(3, left().size());
        tick(1);
        assertTrue(output().contains("Steve [action bar] [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed 2 hostile mobs"));
        tick(1);
        assertEquals(Arrays.asList("Stone"), left());
    }

    @Test
    public void autoXpOrbClearOnTheSameCallUnlessSwitchedOff() throws Exception {
        start("MaxXPOrbEntities=1");
        run("summon player Steve", "summon xp_orb", "summon xp_orb");
        // Two orbs exceed the limit of 1, so the first call removes them; the second tick lets
        // them leave the list.
        tick(2);
        assertTrue(left().isEmpty());
        assertTrue(output().contains("Removing excessive XP Orbs"));
        // A new server starts with no entities, and with the switch off both orbs survive.
        start("MaxXPOrbEntities=1", "XPOrbClear=false");
        run("summon xp_orb", "summon xp_orb");
        tick(2);
        assertEquals(2, left().size());
    }

    @Test
    public void perTypeClearAfter100CallsWithEachNotice() throws Exception {
        String[] notices = {"", "Steve [action bar] [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed 2 zombies",
                "Steve [chat] [\"\",{\"text\":\"[Kinetic Clear Lag] \",\"color\":\"blue\"},{\"text\":\"Removed 2 Zombies"};
        for (int notify = 0; notify <= 2; notify++) {
            // The skeleton limit stays at 1000, so the skeleton outlives each pass.
            start("MaxZombieEntities=1", "MaxSpiderEntities=1", "NotifyMessage=" + notify);
            // Husks and cave spiders count as zombies and spiders, and go with them.
            run("summon player Steve", "summon zombie", "summon husk", "summon cave_spider", "summon skeleton");
            output();
            // 99 calls bring the zombie and spider countdowns from 100 to 1.
            tick(99);
            assertEquals(Arrays.asList("zombie", "husk", "cave_spider", "skeleton"), left());
            // Call 100 runs the kills. The notice still counts 2 zombies because killed entities
            // leave the world only on a later tick.
            tick(1);
            String printed = output();
            // Notice 0 prints nothing, and its empty expected string matches any output.
            assertEquals(notify > 0, printed.contains("Removed"));
            assertTrue(printed, printed.contains(notices[notify]));
            tick(1);
            assertEquals(Arrays.asList("skeleton"), left());
        }
    }

    @Test
    public void configReachesFieldsAndResyncsOnlyForThisMod() throws Exception {
        start("MaxItemEntities=7", "GroundItemWhitelist=Diamond Block, Stone");
        assertEquals(7, KClearLagConfig.MaxItemEntities);
        // The comma-separated value becomes two whitelist entries.
        assertEquals(Arrays.asList("Diamond Block", "Stone"), Arrays.asList(KClearLagConfig.GroundItemWhitelist));
        Files.write(CONFIG, Arrays.asList("MaxItemEntities=9"));
        // A change event for another mod id leaves the fields as they were.
        run("config othermod");
        assertEquals(7, KClearLagConfig.MaxItemEntities);
        // This mod's id syncs the fields from the rewritten file.
        run("config kineticclearlag");
        assertEquals(9, KClearLagConfig.MaxItemEntities);
    }

    @Test
    public void switchesStopTheirClears() throws Exception {
        start("MaxItemEntities=0", "MaxMobs=0", "MaxXPOrbEntities=0", "MaxZombieEntities=0", "enabled=false");
        run("summon item Stone", "summon zombie", "summon xp_orb");
        // 201 calls cover a full 200-call item cycle, yet the master switch stops every clear even
        // at limits of 0.
        tick(201);
        assertEquals(Arrays.asList("Stone", "zombie", "xp_orb"), left());
        // Only the item and mob switches are off here. Zombie and orb limits are back at 1000, so
        // only the switches keep these two alive.
        start("MaxItemEntities=0", "MaxMobs=0", "ItemClear=false", "MobClear=false");
        run("summon item Stone", "summon zombie");
        tick(201);
        assertEquals(Arrays.asList("Stone", "zombie"), left());
    }
}
