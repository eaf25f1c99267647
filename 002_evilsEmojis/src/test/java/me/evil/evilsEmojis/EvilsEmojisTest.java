/*
 * Runs the compiled plugin inside the Server from the stubs module, feeds it typed lines and
 * compares everything it prints. Each start call builds a new Server that writes to a UTF-8
 * buffer. It loads the plugin from target/classes with the JUnit temporary folder as its plugins
 * folder, then runs the lines until they run out or a stop line comes. The temporary folder lasts
 * for the whole test method, so two start calls in one test share the plugin's data folder, which
 * is how the restart test checks that settings survive.
 */
package me.evil.evilsEmojis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class EvilsEmojisTest {

    /**
     * JUnit makes a fresh folder for each test method and deletes it afterwards, so emojis
     * disabled in one test never reach another.
     */
    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    // starts the plugin in the stand-in server, types the lines and stops it
    private String start(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(new File("target/classes"), plugins.getRoot());
        server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    public void chatAndConsoleShortcodesBecomeEmojis() throws Exception {
        assertEquals("<Steve> hi ☠ §x§F§F§5§7§3§3🔥\n[Server] §9😭 §c💯 §9🗣\n",
                start("<Steve> hi :skull: :fire:", "say :sob: :100: :speaking:"));
    }

    @Test
    public void emojiToggleSwitchesAnEmojiOffAndOn() throws Exception {
        assertEquals("[to Steve] §cEmoji disabled: §x§F§F§5§7§3§3🔥\n"
                + "<Steve> hi :fire: ☠\n"
                + "[to Steve] §aEmoji enabled: §x§F§F§5§7§3§3🔥\n"
                + "<Steve> hi §x§F§F§5§7§3§3🔥\n"
                + "[to Steve] §cUsage: /emojitoggle <emoji>\n"
                + "[to Steve] §cEmoji not found: :nope:\n",
                start("<Steve> /emojitoggle :fire:", "<Steve> hi :fire: :skull:", "<Steve> /emojitoggle :fire:",
                        "<Steve> hi :fire:", "<Steve> /emojitoggle", "<Steve> /emojitoggle :nope:"));
    }

    @Test
    public void emojiListShowsEachEmojiWithItsStatus() throws Exception {
        String out = start("<Steve> /emojitoggle :skull:", "<Steve> /emojilist");
        // Seven lines are one toggle reply, the list header and one line for each of the five
        // shortcodes used across these tests.
        assertEquals(7, out.split("\n").length);
        assertTrue(out.contains("[to Steve] §6Available Emojis:\n"));
        assertTrue(out.contains("[to Steve] §e:skull: §7->§r ☠ §8[§cDisabled§8]\n"));
        assertTrue(out.contains("[to Steve] §e:100: §7->§r §c💯 §8[§aEnabled§8]\n"));
    }

    @Test
    public void disabledEmojisStayOffAfterARestart() throws Exception {
        start("<Steve> /emojitoggle :fire:", "stop");
        assertTrue(new File(plugins.getRoot(), "EvilsEmojis/config.yml").exists());
        // Here :fire: stays as typed while :sob: still converts, so the second server must have
        // read the disabled list back from config.yml.
        assertEquals("<Steve> :fire: §9😭\n", start("<Steve> :fire: :sob:"));
    }
}
