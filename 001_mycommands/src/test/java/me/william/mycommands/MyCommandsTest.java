/*
 * Runs the plug-in end to end: start() loads it on a fresh Server over a temporary plugins folder,
 * types console lines and returns what players were sent, while a handler on the "Minecraft"
 * logger gathers each logged message. The handler is attached and detached around every test, so
 * the log list holds only that test's records. A test may call start() twice to see a second start
 * reuse the files the first one wrote.
 */
package me.william.mycommands;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyCommandsTest
{
    /**
     * Expected reply to /rules under the default config, with its colour codes already turned into
     * § codes.
     */
    private static final String RULES = "[Steve] §6Rules:\n[Steve] §a1. Be nice.\n";
    /**
     * What the Server prints for any message that no listener cancelled.
     */
    private static final String UNKNOWN = "[Steve] Unknown command. Type \"/help\" for help.\n";

    @TempDir
    File plugins;

    private final Logger minecraft = Logger.getLogger("Minecraft");
    private final List<String> log = new ArrayList<>();
    private final Handler logHandler = new Handler()
    {
        @Override
        public void publish(LogRecord record)
        {
            // Only the raw message is kept, so assertions compare the "[MyCommands] ..." text
            // without level or time.
            log.add(record.getMessage());
        }

        @Override
        public void flush()
        {
        }

        @Override
        public void close()
        {
        }
    };

    @BeforeEach
    void listenToLog()
    {
        minecraft.addHandler(logHandler);
    }

    @AfterEach
    void stopListening()
    {
        minecraft.removeHandler(logHandler);
    }

    private String start(String... consoleLines) throws Exception
    {
        // Commands.commands is static and outlives each Server, so it is emptied before every
        // load.
        Commands.commands.clear();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
        server.load(getClass().getClassLoader(), plugins);
        for(String line : consoleLines)
        {
            server.console(line);
        }
        return out.toString(StandardCharsets.UTF_8);
    }

    @Test
    void firstStartWritesDefaultConfigAndLaterStartServesTheEditedOne() throws Exception
    {
        start();
        Path config = plugins.toPath().resolve("MyCommands/config.yml");
        assertArrayEquals(getClass().getClassLoader().getResourceAsStream("config.yml").readAllBytes(), Files.readAllBytes(config));

        String edited = "commands:\n  hello:\n    answer:\n    - '&eHi'\n";
        Files.writeString(config, edited);
        // Only hello is in the edited file, so /rules is now unknown: the second start reads the
        // edited file instead of the bundled one.
        assertEquals("[Steve] §eHi\n" + UNKNOWN, start("Steve /hello", "Steve /rules"));
        assertEquals(edited, Files.readString(config));
    }

    @Test
    void commandInAnyCaseGetsColouredAnswerAndIsLogged() throws Exception
    {
        assertEquals(RULES + RULES, start("Steve /rules", "Steve /RULES"));
        assertEquals(List.of("[MyCommands] Steve used command \"rules\"", "[MyCommands] Steve used command \"rules\""), log);
    }

    @Test
    void aliasGetsTheSameAnswer() throws Exception
    {
        assertEquals(RULES, start("Steve /r"));
    }

    @Test
    void permissionGateDeniesOthersAndLetsOperatorsIn() throws Exception
    {
        // The op line comes between the two tries, so permission is checked on each use, not once
        // at load.
        assertEquals("[Steve] §cYou may not use this command.\n[Steve] §bStaff chat is open.\n",
                start("Steve /staff", "op Steve", "Steve /staff"));
        assertEquals(List.of("[MyCommands] Steve was denied using command \"staff\"", "[MyCommands] Steve used command \"staff\""), log);
    }

    @Test
    void anythingElseReachesTheServer() throws Exception
    {
        // Arguments after /rules stop it matching, and neither line is logged.
        assertEquals(UNKNOWN + UNKNOWN, start("Steve /rules 2", "Steve /spawn"));
        assertEquals(List.of(), log);
    }
}
