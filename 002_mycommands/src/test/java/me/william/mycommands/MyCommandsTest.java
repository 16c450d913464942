/*
 * Runs the plug-in end to end without checking its log: start() loads it on a fresh Server over a
 * temporary plugins folder, types console lines and returns what players were sent.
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

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MyCommandsTest {

	private static final String RULES = "[Steve] §6Rules:\n[Steve] §a1. Be nice.\n";
	private static final String UNKNOWN = "[Steve] Unknown command. Type \"/help\" for help.\n";

	/**
	 * A new folder per test, so the first start in each test finds no config.yml and writes the
	 * default.
	 */
	@TempDir
	File plugins;

	private String start(String... consoleLines) throws Exception {
		// Commands.commands is static and outlives each Server, so it is emptied before every
		// load.
		Commands.commands.clear();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(getClass().getClassLoader(), plugins);
		for (String line : consoleLines) {
			server.console(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void firstStartWritesDefaultConfigAndLaterStartServesTheEditedOne() throws Exception {
		start();
		Path config = plugins.toPath().resolve("MyCommands/config.yml");
		assertArrayEquals(getClass().getClassLoader().getResourceAsStream("config.yml").readAllBytes(),
				Files.readAllBytes(config));

		String edited = "commands:\n  hello:\n    answer:\n    - '&eHi'\n";
		Files.writeString(config, edited);
		// The edited file has only hello, so /rules is now unknown.
		assertEquals("[Steve] §eHi\n" + UNKNOWN, start("Steve /hello", "Steve /rules"));
		assertEquals(edited, Files.readString(config));
	}

	@Test
	void commandInAnyCaseGetsColouredAnswer() throws Exception {
		assertEquals(RULES + RULES, start("Steve /rules", "Steve /RULES"));
	}

	@Test
	void permissionGateDeniesOthersAndLetsOperatorsIn() throws Exception {
		// Operator status given between the two tries takes effect on the next command.
		assertEquals("[Steve] §cYou may not use this command.\n[Steve] §bStaff chat is open.\n",
				start("Steve /staff", "op Steve", "Steve /staff"));
	}

	@Test
	void anythingElseReachesTheServer() throws Exception {
		// A command followed by an argument does not match.
		assertEquals(UNKNOWN + UNKNOWN, start("Steve /rules 2", "Steve /spawn"));
	}
}
